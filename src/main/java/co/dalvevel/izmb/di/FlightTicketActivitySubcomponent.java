/*
 * Declares a Dagger subcomponent injecting members into FlightTicketActivity via AndroidInjector;
 * the empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FlightTicketActivitySubcomponent extends AndroidInjector<FlightTicketActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightTicketActivity> {

    }
}
