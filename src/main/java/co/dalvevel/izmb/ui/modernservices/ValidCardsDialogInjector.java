/*
 * Static hook that assigns the DepositsViewModel a ValidCardsDialog reads in loadCards; it must
 * run before the dialog builds its view.
 */
package co.dalvevel.izmb.ui.modernservices;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;

public final class ValidCardsDialogInjector {

    public static void injectDepositsViewModel(ValidCardsDialog validCardsDialog, DepositsViewModel depositsViewModel) {
        validCardsDialog.depositsViewModel = depositsViewModel;
    }
}
