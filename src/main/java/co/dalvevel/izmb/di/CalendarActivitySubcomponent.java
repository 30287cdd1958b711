/*
 * Declares a Dagger subcomponent injecting members into CalendarActivity via AndroidInjector; the
 * empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalendarActivity> {

    }
}
