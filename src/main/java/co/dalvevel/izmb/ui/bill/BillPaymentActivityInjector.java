/*
 * Static setters that write BillPaymentActivity's package-private injected fields. The view model
 * factory must be set before onCreate, which obtains every view model through it. The response
 * handler must be set before any payment result is handled, and the fragment injector before
 * supportFragmentInjector is called.
 */
package co.dalvevel.izmb.ui.bill;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class BillPaymentActivityInjector {

    public static void injectViewModelFactory(BillPaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(BillPaymentActivity instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }

    public static void injectAndroidInjector(BillPaymentActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
