/*
 * Writes the dependencies of ShortTermWithRateProfitFragment straight into its package-visible
 * fields. injectTracker sets the field analytics, which onCreateView uses, and
 * injectViewModelFactory sets the factory that onActivityCreated needs.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class ShortTermWithRateProfitFragmentMembersInjector {
    public static void injectTracker(ShortTermWithRateProfitFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analytics = analyticsLogger;
    }

    public static void injectViewModelFactory(ShortTermWithRateProfitFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
