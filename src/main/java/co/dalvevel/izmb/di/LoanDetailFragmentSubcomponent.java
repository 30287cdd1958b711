/*
 * Declares the Dagger subcomponent for LoanDetailFragment; its Builder yields an AndroidInjector
 * seeded with the fragment being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanDetailFragmentSubcomponent extends AndroidInjector<LoanDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanDetailFragment> {
    }
}
