/*
 * Static setters that write an AnalyticsLogger and a dispatching fragment injector straight into
 * AutoTransferActivity fields. They keep no state and can be called in any order.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class AutoTransferActivityInjector {
	public static void injectAnalyticsLogger(AutoTransferActivity instance, AnalyticsLogger helper) {
		instance.analyticsLogger = helper;
	}

	public static void injectFragmentInjector(AutoTransferActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
