/*
 * Static setters that hand TopupActivity its fragment injector, ViewModel factory and response
 * handler by writing its package-visible fields directly. The factory must be set before onCreate
 * calls initViewModels, which reads it.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class TopupInjector {
    public static void injectFragmentInjector(TopupActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(TopupActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLiveResponseHandler(TopupActivity instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }
}
