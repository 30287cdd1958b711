/*
 * Declares the Dagger subcomponent for AutoTransferStatementsFragment; its Builder produces an
 * AndroidInjector seeded with the fragment instance being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferStatementsFragmentSubcomponent extends AndroidInjector<AutoTransferStatementsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferStatementsFragment> {
    }
}
