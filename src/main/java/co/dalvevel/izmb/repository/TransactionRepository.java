/*
 * Serves transaction and non-payment action history from the local Room tables, and tops up
 * transaction pages from the server when the local store runs short. fetchServerTransactions is
 * the single synchronous path to TransactionApi; it turns HTTP errors and exceptions into an
 * error-filled TransactionsResponse, which getTransactionHistory and syncTransactions use instead
 * of catching. syncTransactions pulls newer records into the local table and trims it, and
 * clearLocalData empties both history tables together. Both history queries are scoped by the
 * stored customer's CIF and fall back to the literal "none" when no customer is stored.
 */
package co.dalvevel.izmb.repository;

import android.util.Log;

import co.dalvevel.izmb.api.model.tx.TransactionsRequest;
import co.dalvevel.izmb.api.model.tx.TransactionsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.model.tx.TransactionType;
import co.dalvevel.izmb.service2.TransactionApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class TransactionRepository {

    TransactionHistoryDao transactionDao;
    NonPaymentActionHistoryDao nonPaymentDao;
    BankCustomerDao customerDao;
    BankDao bankDao;
    MyDatabase database;
    TransactionApi transactionApi;
    ErrorMapper errorHandler;

    public TransactionRepository(BankDao bankDao, BankCustomerDao customerDao,
                                 NonPaymentActionHistoryDao nonPaymentDao, TransactionHistoryDao transactionDao, MyDatabase database, TransactionApi transactionApi, ErrorMapper errorHandler) {

        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.nonPaymentDao = nonPaymentDao;
        this.transactionDao = transactionDao;
        this.database = database;
        this.transactionApi = transactionApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Returns Boolean so that the lambda below resolves to the Callable overload of
     * runInTransaction, which passes its value back.
     */
    private Boolean clearLocalTables() {
        transactionDao.clear();
        nonPaymentDao.deleteAll();
        return true;
    }

    public boolean clearLocalData() {
        // Both deletes run inside one Room transaction, so if either throws, neither change is
        // kept; when it returns normally, the result is true.
        return database.runInTransaction(() -> clearLocalTables());
    }

    /**
     * Null from, to or types are sent as null fields, and dates are sent as epoch milliseconds.
     * execute() blocks, so callers must be off the main thread. Any Exception becomes an empty
     * TransactionsResponse filled by ErrorMapper.
     */
    protected TransactionsResponse fetchServerTransactions(Date from, Date to, String[] types, String cif, int offset, int limit) {
        try {
            TransactionsRequest req = new TransactionsRequest(cif,
                    from != null ? from.getTime() : null,
                    to != null ? to.getTime() : null,
                    types != null ? (Arrays.asList(types)) : null);
            Response<TransactionsResponse> resp =
                    transactionApi.getTransactions(offset, limit, req).execute();
            if (resp.isSuccessful()) {
                return resp.body();
            } else {
                TransactionsResponse errResp = new TransactionsResponse();
                this.errorHandler.fillErrorBody(resp.errorBody(), errResp);
                return errResp;
            }
        } catch (Exception e) {
            e.printStackTrace();
            TransactionsResponse errResp = new TransactionsResponse();
            this.errorHandler.fillException(e, errResp);
            return errResp;
        }
    }

    public List<NonPaymentActionHistory> getNonPaymentHistory(Date from, Date to, String[] types, int offset, int limit) {
        BankCustomer customer = customerDao.getCustomer();
        // A null types falls back to all ActionType labels, and with no stored customer the cif
        // "none" is queried.
        return nonPaymentDao.getHistory(
                from == null ? null : from.getTime(),
                to == null ? null : to.getTime(),
                types == null ? ActionType.labels() : types,
                customer == null ? "none" : customer.getCif(),
                0, limit);
    }

    public List<TransactionHistory> getTransactionHistory(Date from, Date to, String[] types, int offset, int limit) {
        BankCustomer customer = customerDao.getCustomer();
        List<TransactionHistory> history = transactionDao.getTransactions(
                from == null ? null : from.getTime(),
                to == null ? null : to.getTime(),
                types == null ? TransactionType.labels() : types,
                customer == null ? "none" : customer.getCif(),
                0, limit);

        // fill the rest of the page from the server, older than the last local entry
        if (history.size() < limit) {
            // Example: with limit 20 and 15 local rows, the server is asked for 5 more, with to
            // set to the save date of the 15th row; with no local rows, the caller's to bound is
            // kept. types is sent to the server as passed, even if null, not as the label default.
            Date serverFrom = from;
            Date serverTo = history.size() > 0 ?
                    (new Date(history.get(history.size() - 1).getSaveDate())) : to;

            Log.d("HR", "NOT ENOUGH LOCAL DATA:" + offset + "," + history.size());
            TransactionsResponse resp =
                    fetchServerTransactions(serverFrom, serverTo, types,
                            customer == null ? "none" : customer.getCif(), 0, limit - history.size());
            List<TransactionHistory> finalList = new ArrayList<>(history);
            finalList.addAll(resp.getItems());
            return finalList;
        } else {
            Log.d("HR", "LOCAL DATA:" + offset + "," + history.size());
            return history;
        }
    }

    public boolean syncTransactions() {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, -180);

        // The latest value is used directly as epoch milliseconds for the lower bound; 0 sends no
        // lower bound.
        long latest = transactionDao.getLatestId();
        now.add(Calendar.DATE, 140);

        TransactionsResponse response =
                fetchServerTransactions(latest == 0 ? null : new Date(latest), null, null, null, 0, 200);
        // Returns true only when the call succeeded and brought at least one item; those items are
        // inserted, the table is trimmed with deleteOlderThan(200), and the new count is logged.
        if (response.isSuccessful() && !response.getItems().isEmpty()) {
            transactionDao.insertAll(response.getItems());
            transactionDao.deleteOlderThan(200);
            Log.d("HR", "SERVER DATA:0," + response.getItems().size() +
                    " DB SIZE:" + transactionDao.getCount());
            return true;
        }
        return false;
    }

    public void saveTransaction(TransactionHistory transaction) {
        transactionDao.insert(transaction);
    }

}
