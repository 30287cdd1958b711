/*
 * Static setters that put an AnalyticsLogger, the dispatching fragment injector, a ResponseHandler
 * and a ViewModelProvider.Factory into BatchTransferActivity fields. Each is one independent field
 * assignment with no state of its own, so call order does not matter, but each field stays unset
 * until its setter has run.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class BatchTransferActivityInjector {
	public static void injectAnalyticsLogger(BatchTransferActivity instance, AnalyticsLogger helper) {
		instance.analyticsLogger = helper;
	}

	public static void injectFragmentInjector(BatchTransferActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}

	public static void injectResponseHandler(BatchTransferActivity instance, ResponseHandler repository) {
		instance.responseHandler = repository;
	}

	public static void injectViewModelFactory(BatchTransferActivity instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
