package co.dalvevel.izmb.db.dao;

import co.dalvevel.izmb.db.entity.Bank;

/**
 * Access to the Bank table. Lookups return null when no row matches.
 */
public interface BankDao {

    int count();

    Bank findById(long id);

    Bank findBySwiftCode(String swiftCode);

    long insert(Bank bank);
}
