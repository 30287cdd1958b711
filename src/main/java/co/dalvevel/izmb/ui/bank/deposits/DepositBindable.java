/*
 * Rebinding contract for a deposit row; action listeners receive it with most card actions.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.model.Deposit;

public interface DepositBindable {
    void bindDeposit(Deposit deposit);
}
