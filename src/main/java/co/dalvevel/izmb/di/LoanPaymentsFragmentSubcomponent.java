/*
 * Declares the Dagger subcomponent for LoanPaymentsFragment; the nested Builder produces an
 * AndroidInjector seeded with the fragment being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanPaymentsFragmentSubcomponent extends AndroidInjector<LoanPaymentsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanPaymentsFragment> {
    }
}
