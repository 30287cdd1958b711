/*
 * Declares the Dagger subcomponent for LoanListFragment; the nested Builder creates an
 * AndroidInjector seeded with that fragment instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanListFragmentSubcomponent extends AndroidInjector<LoanListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanListFragment> {
    }
}
