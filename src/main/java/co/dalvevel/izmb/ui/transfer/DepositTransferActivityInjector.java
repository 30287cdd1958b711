/*
 * Static setters that put five dependencies into a DepositTransferActivity: an AnalyticsLogger,
 * the dispatching fragment injector, a ResponseHandler, an AmountTextFormatter and a
 * ViewModelProvider.Factory. Each is a single independent assignment that holds no state.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class DepositTransferActivityInjector {
	public static void injectAnalyticsLogger(DepositTransferActivity instance, AnalyticsLogger helper) {
		instance.analyticsLogger = helper;
	}

	/**
	 * Here the fragment injector goes into the field named androidInjector, not into
	 * fragmentInjector as in the other activities of this package.
	 */
	public static void injectFragmentInjector(DepositTransferActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.androidInjector = fragmentInjector;
	}

	public static void injectResponseHandler(DepositTransferActivity instance, ResponseHandler repository) {
		instance.responseHandler = repository;
	}

	public static void injectAmountFormatter(DepositTransferActivity instance, AmountTextFormatter validator) {
		instance.amountFormatter = validator;
	}

	public static void injectViewModelFactory(DepositTransferActivity instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
