/*
 * Loads paged transaction and non-payment history from TransactionRepository off the main thread
 * and publishes each page through LiveData. Each request wraps one repository call in an RxJava
 * Observable that runs on the io scheduler and is observed on the main thread, and its subscribe
 * and finally hooks set and clear the shared loading flag. A transaction refresh at offset 0
 * publishes the local page, then syncs through the repository and, if the sync returns true,
 * fetches the same page again without another sync. initialize clears local data and posts empty
 * lists to both history streams.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.repository.TransactionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryViewModel extends ViewModel {

    /**
     * The transaction, non-payment and clear requests all write this one flag: true on subscribe,
     * false in doFinally.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Each post carries only the page the latest fetch returned, not pages merged together.
     */
    private MutableLiveData<List<TransactionHistory>> transactions = new MutableLiveData<>();
    private MutableLiveData<List<NonPaymentActionHistory>> nonPaymentActions = new MutableLiveData<>();

    TransactionRepository repository;

    public HistoryViewModel(TransactionRepository repository) {
        this.repository = repository;
    }

    public void requestNonPayments(Date fromDate, Date toDate, String[] labels, int offset, int limit) {
        Log.d("HR", "OnRequest " + fromDate + "-" + toDate + "-" + offset);
        // Errors are only logged; doFinally still clears loading, and nonPaymentActions keeps its
        // previous value.
        io.reactivex.Observable.fromCallable(() -> loadNonPaymentActions(fromDate, toDate, labels, offset, limit))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onNonPaymentLoading(disposable))
                .doFinally(() -> onNonPaymentLoaded())
                .subscribe(result -> onNonPaymentResult(fromDate, toDate, offset, result),
                        throwable -> Log.e("HR", "Request failed", throwable));
    }

    public void refreshTransactions(Date fromDate, Date toDate, String[] labels, int offset, int limit) {
        Log.d("HR", "OnRequest " + fromDate + "-" + toDate + "-" + offset);
        // Passing refresh true lets an offset 0 result start a sync followed by a second fetch.
        fetchTransactions(fromDate, toDate, labels, offset, limit, true);
    }

    /**
     * refresh is passed through to onTransactionsResult, where it decides whether a sync follows.
     */
    protected void fetchTransactions(Date fromDate, Date toDate, String[] labels, int offset, int limit, boolean refresh) {
        io.reactivex.Observable.fromCallable(() -> loadTransactions(fromDate, toDate, labels, offset, limit))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onTransactionsLoading(disposable))
                .doFinally(() -> onTransactionsLoaded())
                .subscribe(result -> onTransactionsResult(fromDate, toDate, offset, refresh, labels, limit, result),
                        throwable -> Log.e("HR", "Request failed", throwable));
    }

    private List loadTransactions(Date fromDate, Date toDate, String[] labels, int offset, int limit) {
        return repository.getTransactionHistory(fromDate, toDate, labels, offset, limit);
    }

    private List loadNonPaymentActions(Date fromDate, Date toDate, String[] labels, int offset, int limit) {
        return repository.getNonPaymentHistory(fromDate, toDate, labels, offset, limit);
    }

    /**
     * This chain has no observeOn and no loading hooks, so fetchIfSynced runs on the io thread and
     * the loading flag stays unchanged during the sync itself. fetchTransactions sets its own
     * schedulers, and every LiveData update here goes through postValue, which accepts background
     * threads.
     */
    protected void syncAndFetch(Date fromDate, Date toDate, String[] labels, int offset, int limit) {
        io.reactivex.Observable.fromCallable(() -> syncTransactions())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> fetchIfSynced(fromDate, toDate, labels, offset, limit, result),
                        throwable -> Log.e("HR", "Request failed", throwable));
    }

    private void fetchIfSynced(Date fromDate, Date toDate, String[] labels, int offset, int limit, Boolean result) {
        // If the sync returns false, nothing is refetched and the page from the first fetch stays
        // posted.
        if (result)
            fetchTransactions(fromDate, toDate, labels, offset, limit, false);
    }

    private Boolean syncTransactions() {
        return repository.syncTransactions();
    }

    public void updateTransaction(TransactionHistory transactionHistory) {
        // Runs on the calling thread, unlike the load methods, which all switch to the io
        // scheduler.
        repository.saveTransaction(transactionHistory);
    }

    public void initialize() {
        io.reactivex.Observable.fromCallable(() -> clearLocalData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onClearLoading(disposable))
                .doFinally(() -> onClearLoaded())
                .subscribe(result -> resetResults(result),
                        throwable -> Log.e("HR", "Request failed", throwable));

    }

    private Boolean clearLocalData() {
        return repository.clearLocalData();
    }

    /**
     * The Boolean from clearLocalData is ignored, so both lists are emptied whatever the
     * repository returns.
     */
    private void resetResults(Boolean result) {
        transactions.postValue(new ArrayList<>());
        nonPaymentActions.postValue(new ArrayList<>());
    }

    private void onTransactionsLoading(Disposable disposable) {
        loading.postValue(true);
    }

    private void onTransactionsLoaded() {
        loading.postValue(false);
    }

    /**
     * For example, refresh true with offset 0 and limit 20 posts the local page, then syncs and
     * requests offset 0, limit 20 again with refresh false.
     */
    private void onTransactionsResult(Date fromDate, Date toDate, int offset, boolean refresh, String[] labels, int limit, List result) {
        Log.d("HR", "OnResult: Request(" + fromDate + "-" + toDate + ")-Response(" + offset + "-" + result.size() + ")");
        transactions.postValue(result);
        // Only the first page of a refresh triggers the follow-up. syncAndFetch re-enters
        // fetchTransactions with refresh false, so the follow-up cannot trigger another.
        if (refresh && offset == 0) {
            syncAndFetch(fromDate, toDate, labels, offset, limit);
        }
    }

    private void onNonPaymentLoading(Disposable disposable) {
        loading.postValue(true);
    }

    private void onNonPaymentLoaded() {
        loading.postValue(false);
    }

    private void onClearLoading(Disposable disposable) {
        loading.postValue(true);
    }

    private void onClearLoaded() {
        loading.postValue(false);
    }

    private void onNonPaymentResult(Date fromDate, Date toDate, int offset, List result) {
        Log.d("HR", "OnResult: Request(" + fromDate + "-" + toDate + ")-Response(" + offset + "-" + result.size() + ")");
        nonPaymentActions.postValue(result);
    }

    public MutableLiveData<List<TransactionHistory>> getTransactions() {
        return transactions;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<NonPaymentActionHistory>> getNonPaymentActions() {
        return nonPaymentActions;
    }
}
