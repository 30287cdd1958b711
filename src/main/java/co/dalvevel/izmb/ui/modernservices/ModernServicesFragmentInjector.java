/*
 * Static setters that place a view-model factory, an analytics logger and a response handler into
 * package-visible fields of ModernServicesFragment; each one assigns a single field, so the
 * fragment can use a dependency only after the matching call has run.
 */
package co.dalvevel.izmb.ui.modernservices;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class ModernServicesFragmentInjector {

    public static void injectViewModelFactory(ModernServicesFragment modernServicesFragment, ViewModelProvider.Factory viewModelFactory) {
        modernServicesFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(ModernServicesFragment modernServicesFragment, AnalyticsLogger analyticsLogger) {
        modernServicesFragment.analytics = analyticsLogger;
    }

    public static void injectResponseHandler(ModernServicesFragment modernServicesFragment, ResponseHandler errorHandler) {
        modernServicesFragment.errorHandler = errorHandler;
    }
}
