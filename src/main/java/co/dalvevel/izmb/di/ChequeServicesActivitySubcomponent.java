/*
 * Declares the Dagger Android injector for ChequeServicesActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeServicesActivitySubcomponent extends AndroidInjector<ChequeServicesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeServicesActivity> {
    }
}
