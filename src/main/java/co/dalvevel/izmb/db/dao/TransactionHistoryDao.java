/*
 * Declares storage for transaction history: single and bulk insert, update, latest id, age-based
 * deletion, count, clear, and a query by date bounds, keys, keyword, count and start index.
 */
package co.dalvevel.izmb.db.dao;

import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.List;

public interface TransactionHistoryDao {
    void insert(TransactionHistory txh);

    void insertAll(List<TransactionHistory> list);

    void update(TransactionHistory txh);

    long getLatestId();

    void deleteOlderThan(int days);

    int getCount();

    void clear();

    List<TransactionHistory> getTransactions(
            Long fromDate,
            Long toDate,
            String[] txKeys,
            String keyword,
            int count,
            int startIndex
    );
}
