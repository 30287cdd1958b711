/*
 * Declares the Dagger Android injector for LoanServicesActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.loan.LoanServicesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoanServicesActivitySubcomponent extends AndroidInjector<LoanServicesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoanServicesActivity> {
    }
}
