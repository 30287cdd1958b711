/*
 * Declares the Dagger subcomponent for BankBranchesActivity; its Builder creates an
 * AndroidInjector seeded with the activity being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.BankBranchesActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BankBranchesActivitySubcomponent extends AndroidInjector<BankBranchesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankBranchesActivity> {
    }
}
