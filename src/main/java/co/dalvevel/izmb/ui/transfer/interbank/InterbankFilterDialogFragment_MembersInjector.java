/*
 * setAccountFilter stores the given DepositsViewModel in an InterbankFilterDialogFragment's
 * depositsViewModel field and does nothing else.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;

public final class InterbankFilterDialogFragment_MembersInjector {
    public static void setAccountFilter(InterbankFilterDialogFragment instance, DepositsViewModel depositsViewModel) {
        instance.depositsViewModel = depositsViewModel;
    }
}
