/*
 * Writes a NewsFragment's analytics logger and view-model factory fields, each through a static
 * method that overwrites the field.
 */
package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class NewsFragmentInjector {

    public static void injectAnalytics(NewsFragment injectedFragment, AnalyticsLogger analytics) {
        injectedFragment.analytics = analytics;
    }

    public static void injectViewModelFactory(NewsFragment injectedFragment, ViewModelProvider.Factory viewModelFactory) {
        injectedFragment.viewModelFactory = viewModelFactory;
    }


}
