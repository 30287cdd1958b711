/*
 * Declares the Dagger Android injector for ManageMBAccountActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManageMBAccountActivitySubcomponent extends AndroidInjector<ManageMBAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManageMBAccountActivity> {
    }
}
