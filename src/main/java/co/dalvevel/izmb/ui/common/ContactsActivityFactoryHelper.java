package co.dalvevel.izmb.ui.common;

import androidx.lifecycle.y;

public final class ContactsActivityFactoryHelper {
    public static void setViewModelFactory(ContactsActivity contactsActivity, y.b viewModelFactory) {
        contactsActivity.viewModelFactory = viewModelFactory;
    }
}
