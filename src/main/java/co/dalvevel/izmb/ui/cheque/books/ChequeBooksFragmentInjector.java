/*
 * Static setters that copy an AnalyticsLogger, a ResponseHandler and a ViewModelProvider.Factory
 * into the matching package-visible fields of a ChequeBooksFragment.
 */
package co.dalvevel.izmb.ui.cheque.books;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class ChequeBooksFragmentInjector {
    /**
     * The AnalyticsLogger goes into the analytics field.
     */
    public static void injectAnalytics(ChequeBooksFragment instance, AnalyticsLogger trackingHelper) {
        instance.analytics = trackingHelper;
    }

    /**
     * Each setter is a plain assignment and overwrites any value set earlier, so calling one twice
     * keeps only the last handler.
     */
    public static void injectErrorHandler(ChequeBooksFragment instance, ResponseHandler argErrorHandler) {
        instance.responseHandler = argErrorHandler;
    }

    public static void injectViewModelFactory(ChequeBooksFragment instance,
            ViewModelProvider.Factory argViewModelFactory) {
        instance.viewModelFactory = argViewModelFactory;
    }
}
