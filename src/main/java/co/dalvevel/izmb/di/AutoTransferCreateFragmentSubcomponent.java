/*
 * Declares the Dagger Android injector for AutoTransferCreateFragment; its builder takes the
 * fragment instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferCreateFragmentSubcomponent extends AndroidInjector<AutoTransferCreateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferCreateFragment> {
    }
}
