/*
 * Wraps a deposit save as a Callable. call() writes the deposits through
 * DepositRepository.saveDepositsAsUpdate for the given customer and bank, then returns the same
 * response object, so the caller gets the data back after the write.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;

import java.util.concurrent.Callable;

public final class DepositSaveCallable implements Callable {

    public final DepositRepository repository;

    public final UserDepositsResponse deposits;

    public final BankCustomer customer;

    public final Bank bank;

    public DepositSaveCallable(DepositRepository repository, UserDepositsResponse deposits, BankCustomer customer, Bank bank) {
        this.repository = repository;
        this.deposits = deposits;
        this.customer = customer;
        this.bank = bank;
    }

    @Override
    public final Object call() {
        repository.saveDepositsAsUpdate(deposits, customer, bank);
        return deposits;
    }
}
