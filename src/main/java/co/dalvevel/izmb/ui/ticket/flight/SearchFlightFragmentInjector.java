/*
 * Puts a FlightViewModel into a SearchFlightFragment; this must happen before onCreateView uses
 * it.
 */
package co.dalvevel.izmb.ui.ticket.flight;

public final class SearchFlightFragmentInjector {
    public static void injectViewModel(SearchFlightFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
