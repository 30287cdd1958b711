/*
 * Declares the Dagger Android injector for AddCardActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCardActivity> {
    }
}
