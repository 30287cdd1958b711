/*
 * Static setters that a dependency injector calls to hand a GenerateBarcodeActivity its deposits
 * view model and its dynamic widgets view model, assigning the package-visible fields directly.
 */
package co.dalvevel.izmb.ui.scanner;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

public final class GenerateBarcodeActivityInjector {
    public static void setDepositCallback(GenerateBarcodeActivity instance, DepositsViewModel depositCallback) {
        instance.depositsViewModel = depositCallback;
    }

    public static void setCommonCallback(GenerateBarcodeActivity instance, DynamicWidgetsViewModel commonCallback_) {
        instance.widgetsViewModel = commonCallback_;
    }

}
