/*
 * Static helpers that give a ChequeSheetRegisterDialog its response handler, amount formatter and
 * ViewModel factory.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Each method writes straight into a field of the dialog, so those fields must stay non-private
 * and in this package. Nothing here checks for null.
 */
public final class ChequeSheetRegisterDialogInjector {
    public static void injectResponseDispatcher(ChequeSheetRegisterDialog instance, ResponseHandler responseDispatcher) {
        instance.errorHandler = responseDispatcher;
    }

    public static void injectAmountFormatter(ChequeSheetRegisterDialog instance,
                                            AmountTextFormatter amountTextFormatter) {
        instance.amountFormatter = amountTextFormatter;
    }

    public static void injectViewModelFactory(ChequeSheetRegisterDialog instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
