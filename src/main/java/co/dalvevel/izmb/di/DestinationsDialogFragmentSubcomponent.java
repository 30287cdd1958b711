/*
 * Declares the Dagger subcomponent that performs member injection on DestinationsDialogFragment
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DestinationsDialogFragmentSubcomponent extends AndroidInjector<DestinationsDialogFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DestinationsDialogFragment> {

    }
}
