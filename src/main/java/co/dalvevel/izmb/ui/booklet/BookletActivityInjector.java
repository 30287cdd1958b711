/*
 * Static setters that write injected dependencies straight into BookletActivity's fields: a
 * fragment injector, a ViewModel factory and a response handler. Each method only assigns, with no
 * checks. The caller decides when to run them, and that must happen before the activity reads
 * those fields.
 */
package co.dalvevel.izmb.ui.booklet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class BookletActivityInjector {
    public static void injectFragmentInjector(BookletActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(BookletActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(BookletActivity instance, ResponseHandler preferences) {
        instance.responseHandler = preferences;
    }
}
