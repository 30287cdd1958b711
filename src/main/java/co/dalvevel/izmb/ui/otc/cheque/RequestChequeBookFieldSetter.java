/*
 * Static helpers that each store one given object into a RequestChequeBookActivity field: the
 * deposits view model, the response handler, or the cheque view model. Each one overwrites its
 * field and returns nothing.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class RequestChequeBookFieldSetter {
    public static void setDepositsSource(RequestChequeBookActivity _this, DepositsViewModel depositsViewModel) {
        _this.depositsViewModel = depositsViewModel;
    }

    public static void setChequeBookSession(RequestChequeBookActivity _this, ResponseHandler liveResponseHandler) {
        _this.liveResponseHandler = liveResponseHandler;
    }

    public static void setChequeBookPresenter(RequestChequeBookActivity _this, ChequeViewModel viewModel) {
        _this.viewModel = viewModel;
    }
}
