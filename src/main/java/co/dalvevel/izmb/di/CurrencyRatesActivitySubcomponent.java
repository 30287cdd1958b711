/*
 * Declares the Dagger subcomponent for CurrencyRatesActivity; its Builder produces an
 * AndroidInjector seeded with that activity instance before injection.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CurrencyRatesActivitySubcomponent extends AndroidInjector<CurrencyRatesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrencyRatesActivity> {
    }
}
