/*
 * Static setters that fill PinPurchaseFragment's four package-private dependency fields: the
 * deposits view model, response handler, widgets view model and purchase view model. viewModel and
 * depositsViewModel must be set before onActivityCreated first uses them, and responseHandler must
 * be set before any options or purchase response comes back.
 */
package co.dalvevel.izmb.ui.charge.pin;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.charge.pin.purchase.PinPurchaseViewModel;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class PinPurchaseFragmentInjector {
    public static void injectDepositsViewModel(PinPurchaseFragment injectedTarget, DepositsViewModel depositsManager) {
        injectedTarget.depositsViewModel = depositsManager;
    }

    public static void injectResponseHandler(PinPurchaseFragment injectedTarget, ResponseHandler responseHandler) {
        injectedTarget.responseHandler = responseHandler;
    }

    public static void injectWidgetsViewModel(PinPurchaseFragment injectedTarget, DynamicWidgetsViewModel accountsProvider) {
        injectedTarget.widgetsViewModel = accountsProvider;
    }

    public static void injectViewModel(PinPurchaseFragment injectedTarget, PinPurchaseViewModel viewModel) {
        injectedTarget.viewModel = viewModel;
    }
}
