/*
 * Declares the Dagger subcomponent for BankFragment; its Builder creates an AndroidInjector seeded
 * with the fragment instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.BankFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BankFragmentSubcomponent extends AndroidInjector<BankFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankFragment> {
    }
}
