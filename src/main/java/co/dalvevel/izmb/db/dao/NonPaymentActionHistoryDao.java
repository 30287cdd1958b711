package co.dalvevel.izmb.db.dao;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;

import java.util.List;

/**
 * Access to the local log of non-payment actions (login, password changes and the like).
 */
public interface NonPaymentActionHistoryDao {

    long insert(NonPaymentActionHistory history);

    void deleteAll();

    /**
     * One page of rows, newest first. A null fromDate, toDate or cif disables that filter; actionTypes
     * must not be null.
     */
    List<NonPaymentActionHistory> getHistory(Long fromDate, Long toDate, String[] actionTypes, String cif, int offset, int size);
}
