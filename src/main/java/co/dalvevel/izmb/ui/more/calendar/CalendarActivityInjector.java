/*
 * Stores the given view model in the calendar activity's viewModel field.
 */
package co.dalvevel.izmb.ui.more.calendar;

public final class CalendarActivityInjector {
    public static void injectViewModel(CalendarActivity activity, CalendarViewModel vm) {
        activity.viewModel = vm;
    }
}
