/*
 * Static setters that fill three fields of a KYCActivity: the Dagger dispatching injector used for
 * its fragments, the view-model factory, and the response handler, which is stored in
 * liveResponseHandler.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class KycActivityInjector {

    public static void setFragmentInjector(KYCActivity instance, DispatchingAndroidInjector<Fragment>
            p) {
        instance.fragmentInjector = p;
    }

    public static void setViewModelFactory(KYCActivity instance, ViewModelProvider.Factory p) {
        instance.viewModelFactory = p;
    }

    public static void setResponseHandler(KYCActivity instance, ResponseHandler p) {
        instance.liveResponseHandler = p;
    }
}
