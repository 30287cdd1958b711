/*
 * Static setters that place dependencies into CardDetailsActivity's package-visible @Inject
 * fields, one method per field. Each only assigns what it is given, so nothing is validated.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class CardDetailsInjector {
    public static void injectDepositViewModel(CardDetailsActivity instance, DepositsViewModel depositViewModel) {
        instance.depositViewModel = depositViewModel;
    }

    public static void injectFragmentInjector(CardDetailsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(CardDetailsActivity instance, ResponseHandler appSettings) {
        instance.responseHandler = appSettings;
    }

    /**
     * CardDetailsActivity keeps the view model it is given here rather than obtaining one from a
     * ViewModelProvider.
     */
    public static void injectViewModel(CardDetailsActivity instance, DepositDetailsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
