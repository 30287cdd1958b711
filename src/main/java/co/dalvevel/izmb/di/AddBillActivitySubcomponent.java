/*
 * Declares the Dagger Android injector for AddBillActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddBillActivitySubcomponent extends AndroidInjector<AddBillActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddBillActivity> {
    }
}
