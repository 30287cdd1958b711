package co.dalvevel.izmb.ui.scanner;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

public final class GenerateBarcodeActivityInjector {
    public static void setDepositCallback(GenerateBarcodeActivity instance, DepositsViewModel depositCallback) {
        // the deposits model is stored in depositsSource.
        instance.depositsSource = depositCallback;
    }

    public static void setCommonCallback(GenerateBarcodeActivity instance, DynamicWidgetsViewModel commonCallback_) {
        // the DynamicWidgetsViewModel is stored in the field named sessionManager.
        instance.sessionManager = commonCallback_;
    }

}
