/*
 * Declares the Dagger subcomponent for DepositRatesActivity; its Builder creates an
 * AndroidInjector seeded with the activity being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DepositRatesActivitySubcomponent extends AndroidInjector<DepositRatesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DepositRatesActivity> {
    }
}
