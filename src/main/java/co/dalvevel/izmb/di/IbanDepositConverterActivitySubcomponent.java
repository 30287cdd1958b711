/*
 * Declares the Dagger subcomponent that performs member injection on IbanDepositConverterActivity
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IbanDepositConverterActivitySubcomponent extends AndroidInjector<IbanDepositConverterActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IbanDepositConverterActivity> {

    }
}
