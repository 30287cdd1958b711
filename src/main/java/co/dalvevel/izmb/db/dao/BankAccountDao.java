/*
 * Declares the data operations on BankAccount rows: insert returning a long, update, delete by id
 * or all, lookups by owner, account number or id, and LiveData forms that observe one account or
 * an owner's list.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankAccount;

import java.util.List;

public interface BankAccountDao {

    public long insert(BankAccount account);

    public void update(BankAccount account);

    public void deleteById(long id);

    public void deleteAll();

    public List<BankAccount> getAllByOwner(long ownerId);

    public BankAccount getByAccountNumber(String accountNumber);

    public LiveData<BankAccount> observeById(long id);

    public BankAccount getById(long id);

    public LiveData<List<BankAccount>> observeAllByOwner(long ownerId);

}
