/*
 * Writes a view model factory straight into the package-visible field of a ContactsActivity, so it
 * can be injected from outside the activity.
 */
package co.dalvevel.izmb.ui.common;

import androidx.lifecycle.ViewModelProvider;

public final class ContactsActivityFactoryHelper {
    public static void setViewModelFactory(ContactsActivity contactsActivity, ViewModelProvider.Factory viewModelFactory) {
        contactsActivity.viewModelFactory = viewModelFactory;
    }
}
