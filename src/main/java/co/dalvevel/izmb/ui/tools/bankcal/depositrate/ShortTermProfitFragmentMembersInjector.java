/*
 * Writes the dependencies of ShortTermProfitFragment straight into its package-visible fields.
 * injectTracker sets analyticsTracker, and injectViewModelFactory sets the factory the fragment
 * uses for its view models.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class ShortTermProfitFragmentMembersInjector {
    public static void injectTracker(ShortTermProfitFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsTracker = analyticsLogger;
    }

    public static void injectViewModelFactory(ShortTermProfitFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
