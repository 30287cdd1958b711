/*
 * Declares the Dagger subcomponent that injects AddNewPassengerActivity; its Builder yields an
 * AndroidInjector seeded with that activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddNewPassengerActivitySubcomponent extends AndroidInjector<AddNewPassengerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddNewPassengerActivity> {
    }
}
