/*
 * Declares a Dagger subcomponent injecting members into VerificationActivity via AndroidInjector;
 * the empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.login.VerificationActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerificationActivity> {

    }

}
