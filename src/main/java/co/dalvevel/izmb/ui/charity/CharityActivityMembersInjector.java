/*
 * Static setters that write each injected dependency into CharityActivity's package-visible
 * fields. They must run before onCreate, since onCreate reads viewModelFactory to get its view
 * models.
 */
package co.dalvevel.izmb.ui.charity;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class CharityActivityMembersInjector {
    public static void injectAnalyticsLogger(CharityActivity instance, AnalyticsLogger dialogHelper) {
        instance.analyticsLogger = dialogHelper;
    }

    public static void injectResponseHandler(CharityActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectAmountConverter(CharityActivity instance, AmountTextFormatter amountConverter) {
        instance.amountConverter = amountConverter;
    }

    public static void injectViewModelFactory(CharityActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
