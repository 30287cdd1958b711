/*
 * Declares a Dagger subcomponent injecting members into GiftCardActivity via AndroidInjector; the
 * empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GiftCardActivitySubcomponent extends AndroidInjector<GiftCardActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftCardActivity> {

    }
}
