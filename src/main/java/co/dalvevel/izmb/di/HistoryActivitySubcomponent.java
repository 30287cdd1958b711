/*
 * Declares a Dagger subcomponent injecting members into HistoryActivity via AndroidInjector; its
 * empty Builder inherits its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.HistoryActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryActivity> {

    }
}
