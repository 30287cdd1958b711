/*
 * Declares a Dagger subcomponent injecting members into GatewayActivity via AndroidInjector; the
 * empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GatewayActivitySubcomponent extends AndroidInjector<GatewayActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GatewayActivity> {

    }
}
