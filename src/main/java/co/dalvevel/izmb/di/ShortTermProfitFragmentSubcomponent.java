/*
 * Declares the Dagger subcomponent that performs member injection on ShortTermProfitFragment
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShortTermProfitFragmentSubcomponent extends AndroidInjector<ShortTermProfitFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortTermProfitFragment> {

    }
}
