/*
 * Assigns the dialog's package-visible viewModelFactory field, which setupDialog needs before it
 * can build the DepositsViewModel.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import androidx.lifecycle.ViewModelProvider;

public final class CardAddDepositDialogInjector {
    public static void injectViewModelFactory(CardAddDepositDialog instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
