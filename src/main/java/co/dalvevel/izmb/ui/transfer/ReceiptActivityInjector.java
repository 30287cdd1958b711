/*
 * Writes the DepositsViewModel that ReceiptActivity uses to resolve bank names into its
 * bankViewModel field.
 */
package co.dalvevel.izmb.ui.transfer;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;

public final class ReceiptActivityInjector {
	public static void injectBankViewModel(ReceiptActivity instance, DepositsViewModel bankViewModel) {
		instance.bankViewModel = bankViewModel;
	}
}
