/*
 * Static helpers that give a ChequeSheetBlockDialog its error handler and ViewModel factory by
 * writing its fields directly, so those fields must stay visible within this package.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ChequeSheetBlockDialogInjector {
    public static void injectResponseDispatcher(ChequeSheetBlockDialog instance, ResponseHandler responseDispatcher) {
        instance.errorHandler = responseDispatcher;
    }

    public static void injectViewModelFactory(ChequeSheetBlockDialog instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
