/*
 * Declares the Dagger subcomponent for ContactsActivity; the nested Builder yields an
 * AndroidInjector seeded with the activity being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.common.ContactsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactsActivity> {
    }
}
