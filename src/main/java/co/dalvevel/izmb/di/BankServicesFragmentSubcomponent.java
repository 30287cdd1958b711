/*
 * Declares the Dagger subcomponent for BankServicesFragment; the nested Builder produces an
 * AndroidInjector seeded with that fragment instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BankServicesFragmentSubcomponent extends AndroidInjector<BankServicesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankServicesFragment> {
    }
}
