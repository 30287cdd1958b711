/*
 * Declares the Dagger subcomponent for PaymentActivity; its Builder creates an AndroidInjector
 * seeded with the activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.mpg.PaymentActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentActivity> {
    }
}
