/*
 * Declares the Dagger Android injector for AddDestinationActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddDestinationActivitySubcomponent extends AndroidInjector<AddDestinationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddDestinationActivity> {
    }
}
