/*
 * Declares the Dagger subcomponent for LoanPayActivity; its Builder creates an AndroidInjector
 * seeded with the activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanPayActivitySubcomponent extends AndroidInjector<LoanPayActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanPayActivity> {
    }
}
