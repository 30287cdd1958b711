/*
 * Declares the Dagger subcomponent that performs member injection on
 * ConsecutiveDepositProfitFragment through AndroidInjector; its Builder adds nothing beyond what
 * AndroidInjector.Builder supplies.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ConsecutiveDepositProfitFragmentSubcomponent extends AndroidInjector<ConsecutiveDepositProfitFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConsecutiveDepositProfitFragment> {

    }
}
