/*
 * Static setters that write a LoanAutoPayActivity's dependencies straight into its fields: the
 * fragment injector, the response handler and the view-model factory. Because they assign fields
 * directly, those fields must stay non-private and in this package.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class LoanAutoPayActivityMembersInjector {

    public static void injectFragmentInjector(LoanAutoPayActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(LoanAutoPayActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    /**
     * The activity builds its view models from this factory, so it must be set before the activity
     * asks for one.
     */
    public static void injectViewModelFactory(LoanAutoPayActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
