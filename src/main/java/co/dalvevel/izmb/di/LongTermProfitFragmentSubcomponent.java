/*
 * Declares the Dagger subcomponent for LongTermProfitFragment; the nested Builder produces an
 * AndroidInjector seeded with the fragment being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LongTermProfitFragmentSubcomponent extends AndroidInjector<LongTermProfitFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LongTermProfitFragment> {
    }
}
