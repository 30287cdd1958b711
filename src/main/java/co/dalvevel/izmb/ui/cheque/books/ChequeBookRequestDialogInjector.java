/*
 * Static setters that place a ResponseHandler and a ViewModelProvider.Factory into the
 * package-visible fields of a ChequeBookRequestDialog; each is a plain assignment, so the dialog
 * must receive them before it reads either field.
 */
package co.dalvevel.izmb.ui.cheque.books;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ChequeBookRequestDialogInjector {
    public static void injectErrorHandler(ChequeBookRequestDialog instance, ResponseHandler argErrorHandler) {
        instance.responseHandler = argErrorHandler;
    }

    public static void injectViewModelFactory(ChequeBookRequestDialog instance,
            ViewModelProvider.Factory argViewModelFactory) {
        instance.viewModelFactory = argViewModelFactory;
    }
}
