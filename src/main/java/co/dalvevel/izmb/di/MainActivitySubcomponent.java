/*
 * Declares the Dagger Android injector for MainActivity; its builder takes the activity instance
 * and fills its injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
