/*
 * Assigns ChequeBookActivity's package-private responseHandler and viewModel fields from outside
 * the class. Both must be set before onCreate reaches refresh, which uses them.
 */
package co.dalvevel.izmb.ui.otc;

import co.dalvevel.izmb.ui.otc.cheque.ChequeViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class ChequeBookActivityFieldSetter {
    public static void setResponseHandler(ChequeBookActivity obj, ResponseHandler field) {
        obj.responseHandler = field;
    }

    public static void setViewModel(ChequeBookActivity obj, ChequeViewModel field) {
        obj.viewModel = field;
    }
}
