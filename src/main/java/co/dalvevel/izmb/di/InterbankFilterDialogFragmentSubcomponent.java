/*
 * Declares the Dagger Android injector for InterbankFilterDialogFragment; its builder takes the
 * dialog fragment instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InterbankFilterDialogFragmentSubcomponent extends AndroidInjector<InterbankFilterDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InterbankFilterDialogFragment> {
    }
}
