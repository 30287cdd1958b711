/*
 * Declares storage operations for bank customer records: inserting, reading one directly or as
 * observable LiveData, looking up by key, and removing.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankCustomer;

public interface BankCustomerDao {
    void insertCustomer(BankCustomer customer);

    long insertAndGetId(BankCustomer customer);

    BankCustomer getCustomer();

    LiveData<BankCustomer> getCustomerLiveData();

    BankCustomer findCustomer(String customerKey);

    void clear();

    void deleteAll();
}
