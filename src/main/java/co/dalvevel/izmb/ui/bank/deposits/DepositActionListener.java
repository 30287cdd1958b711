/*
 * Receives the actions a deposit row can trigger. Each call carries the BankCard, BankAccount or
 * Deposit it concerns, and most also pass the row as DepositBindable so the handler can rebind it.
 * removeCard gets a CardRemovedListener instead, and showQr gets no row.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;

public interface DepositActionListener {

    void refreshBalance(Deposit deposit, DepositBindable transferable);

    void showAccountDetails(BankAccount account, DepositBindable card);

    void blockCard(BankCard deposit, DepositBindable depositBindable);

    void editCard(BankCard deposit, DepositBindable depositBindable);

    void changePin(BankCard deposit, DepositBindable depositBindable);

    void removeCard(BankCard card, CardRemovedListener cardRemovedListener);

    void reportDeposit(Deposit card, DepositBindable depositBindable);

    void showQr(Deposit card);

    void showDeposits(BankCard card, DepositBindable depositBindable);
}
