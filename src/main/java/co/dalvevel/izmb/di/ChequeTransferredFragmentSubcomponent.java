/*
 * Declares the Dagger subcomponent that performs member injection on ChequeTransferredFragment
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeTransferredFragmentSubcomponent extends AndroidInjector<ChequeTransferredFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeTransferredFragment> {

    }
}
