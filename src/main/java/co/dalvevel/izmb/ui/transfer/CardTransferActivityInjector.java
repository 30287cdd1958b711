/*
 * Static setters that put an AnalyticsLogger, the dispatching fragment injector, an
 * AmountTextFormatter and a ViewModelProvider.Factory into CardTransferActivity fields, one
 * independent assignment each, so they can run in any order.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;

public final class CardTransferActivityInjector {
	public static void injectAnalyticsLogger(CardTransferActivity instance, AnalyticsLogger helper) {
		instance.analyticsLogger = helper;
	}

	public static void injectFragmentInjector(CardTransferActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}

	/**
	 * The AmountTextFormatter is stored in the field named amountWatcher.
	 */
	public static void injectAmountWatcher(CardTransferActivity instance, AmountTextFormatter validator) {
		instance.amountWatcher = validator;
	}

	public static void injectViewModelFactory(CardTransferActivity instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
