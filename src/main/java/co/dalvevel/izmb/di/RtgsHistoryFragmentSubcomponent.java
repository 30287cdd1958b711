/*
 * Declares the Dagger subcomponent that performs member injection on RtgsHistoryFragment through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RtgsHistoryFragmentSubcomponent extends AndroidInjector<RtgsHistoryFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RtgsHistoryFragment> {

    }
}
