/*
 * Declares the Dagger subcomponent that performs member injection on
 * ShortTermWithRateProfitFragment through AndroidInjector; its Builder adds nothing beyond what
 * AndroidInjector.Builder supplies.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShortTermWithRateProfitFragmentSubcomponent extends AndroidInjector<ShortTermWithRateProfitFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortTermWithRateProfitFragment> {

    }
}
