/*
 * Writes the dependencies of ConsecutiveDepositProfitFragment straight into its package-visible
 * fields. injectTracker sets analyticsTracker, and injectViewModelFactory sets the factory that
 * the fragment uses to obtain its view models.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class ConsecutiveDepositProfitFragmentMembersInjector {
    public static void injectTracker(ConsecutiveDepositProfitFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsTracker = analyticsLogger;
    }

    public static void injectViewModelFactory(ConsecutiveDepositProfitFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
