/*
 * Declares the Dagger subcomponent for BankDepositsFragment; the nested Builder yields an
 * AndroidInjector seeded with the fragment being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BankDepositsFragmentSubcomponent extends AndroidInjector<BankDepositsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankDepositsFragment> {
    }
}
