/*
 * Declares a Dagger subcomponent injecting members into ClientSignFragment via AndroidInjector;
 * the empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.kyc.ClientSignFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClientSignFragmentSubcomponent extends AndroidInjector<ClientSignFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClientSignFragment> {

    }
}
