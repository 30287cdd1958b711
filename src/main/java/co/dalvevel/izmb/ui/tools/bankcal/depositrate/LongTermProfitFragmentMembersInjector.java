/*
 * Writes the dependencies of LongTermProfitFragment straight into its package-visible fields.
 * injectTracker sets analyticsTracker, and injectViewModelFactory sets the factory the fragment
 * uses for its view models.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class LongTermProfitFragmentMembersInjector {
    public static void injectTracker(LongTermProfitFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsTracker = analyticsLogger;
    }

    public static void injectViewModelFactory(LongTermProfitFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
