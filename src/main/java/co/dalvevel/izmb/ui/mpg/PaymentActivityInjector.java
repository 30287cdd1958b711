package co.dalvevel.izmb.ui.mpg;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Sets package-private fields. All three must be set before onCreate, which loads the deposits
 * and the purchase info.
 */
public final class PaymentActivityInjector {

    public static void injectViewModel(PaymentActivity instance, PurchaseViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectDepositsViewModel(PaymentActivity instance, DepositsViewModel depositsViewModel) {
        instance.depositsViewModel = depositsViewModel;
    }

    public static void injectResponseHandler(PaymentActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
