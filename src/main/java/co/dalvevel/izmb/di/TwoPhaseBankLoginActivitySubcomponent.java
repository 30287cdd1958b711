/*
 * Declares the Dagger subcomponent that performs member injection on TwoPhaseBankLoginActivity
 * through AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TwoPhaseBankLoginActivitySubcomponent extends AndroidInjector<TwoPhaseBankLoginActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TwoPhaseBankLoginActivity> {

    }
}
