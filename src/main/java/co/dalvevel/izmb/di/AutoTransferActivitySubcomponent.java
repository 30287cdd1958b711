/*
 * Declares the Dagger subcomponent for AutoTransferActivity; its Builder creates an
 * AndroidInjector seeded with the activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferActivitySubcomponent extends AndroidInjector<AutoTransferActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferActivity> {
    }
}
