/*
 * Declares the Dagger subcomponent for LoanReadyToPaysFragment; its Builder yields an
 * AndroidInjector seeded with that fragment instance before injection.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanReadyToPaysFragmentSubcomponent extends AndroidInjector<LoanReadyToPaysFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanReadyToPaysFragment> {
    }
}
