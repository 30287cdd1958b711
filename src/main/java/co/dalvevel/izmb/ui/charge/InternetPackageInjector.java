/*
 * Static setters that fill InternetPackageActivity's deposits view model, internet-package view
 * model, response handler and fragment injector by assigning its fields directly. Each sets
 * exactly one field and depends on no other setter having run.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class InternetPackageInjector {
    public static void injectDepositsViewModel(InternetPackageActivity instance, DepositsViewModel depositsViewModel) {
        instance.depositsViewModel = depositsViewModel;
    }

    public static void injectFragmentInjector(InternetPackageActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectInternetPackageViewModel(InternetPackageActivity instance, InternetPackageViewModel internetPackageViewModel) {
        instance.viewModel = internetPackageViewModel;
    }

    public static void injectLiveResponseHandler(InternetPackageActivity instance, ResponseHandler liveResponseHandler) {
        instance.responseHandler = liveResponseHandler;
    }
}
