package co.dalvevel.izmb.ui.transfer;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;

/**
 * Sets the DepositsViewModel from which DestinationsDialogFragment reads its destinations in
 * onCreateDialog.
 */
public final class DestinationsDialogFragmentInjector {
	public static void injectBankViewModel(DestinationsDialogFragment instance, DepositsViewModel bankViewModel) {
		instance.bankViewModel = bankViewModel;
	}
}
