/*
 * Declares the Dagger subcomponent that performs member injection on TransferPasswordActivity
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TransferPasswordActivitySubcomponent extends AndroidInjector<TransferPasswordActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TransferPasswordActivity> {

    }
}
