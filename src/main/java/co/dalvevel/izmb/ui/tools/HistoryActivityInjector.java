package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

// Assigns injected dependencies to the activity's fields.
public final class HistoryActivityInjector {
    /**
     * The method is named for a helper and writes an AnalyticsLogger into analytics. Go by this
     * assignment, not by the names.
     */
    public static void injectAnalytics(HistoryActivity instance, AnalyticsLogger helper) {
        instance.analytics = helper;
    }

    public static void injectFragmentInjector(HistoryActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(HistoryActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(HistoryActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
