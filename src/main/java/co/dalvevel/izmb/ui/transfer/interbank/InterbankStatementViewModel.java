package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * Each public load wraps a repository call and reports its start, failure, completion and result
 * through the LiveData fields below.
 */
public class InterbankStatementViewModel extends ViewModel {

    private TransferRepository service;
    /**
     * This flag is shared: loadHistory and loadNextPage both set it, so an observer cannot tell
     * which request is running.
     */
    private final MutableLiveData<Boolean> historyLoading = new MutableLiveData<>();

    public InterbankStatementViewModel(TransferRepository service) {
        this.service = service;
    }

    private final MutableLiveData<Boolean> changeStatusLoading = new MutableLiveData<>();
    private MutableLiveData<InterbankStatementsResponse> historyResult = new MutableLiveData<>();
    private MutableLiveData<InterbankStatementsResponse> pageResult = new MutableLiveData<>();
    private MutableLiveData<AchTransferChangeStatusResponse> changeStatusResult = new MutableLiveData<>();


    /**
     * Fetches RTGS statements, while requestPage uses getAchStatements, so the two loads return
     * different transfer kinds.
     */
    private InterbankStatementsResponse requestHistory(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        return service.getRtgsStatements(offset, limit, keywords, fromDate, toDate);
    }

    private void onHistoryStarted(Disposable disposable) {
        historyLoading.m(true);
    }

    /**
     * A failure only clears the flag. historyResult keeps its last value, so observers receive no
     * new response.
     */
    private void onHistoryFailed(Throwable throwable) {
        historyLoading.m(false);
    }

    private void onHistoryComplete() {
        historyLoading.m(false);
    }

    private void onHistoryLoaded(InterbankStatementsResponse response) {
        historyResult.m(response);
    }

    public void loadHistory(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        io.reactivex.Observable.e(() -> requestHistory(offset, limit, keywords, fromDate, toDate))
                .j(Schedulers.a())
                .f(AndroidSchedulers.mainThread())
                .d(disposable -> onHistoryStarted(disposable))
                .c(e -> onHistoryFailed(e))
                .b(() -> onHistoryComplete())
                .g(transactions -> onHistoryLoaded(transactions));
    }

    private InterbankStatementsResponse requestPage(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        return service.getAchStatements(offset, limit, keywords, fromDate, toDate);
    }

    private void onPageStarted(Disposable disposable) {
        historyLoading.m(true);
    }

    private void onPageFailed(Throwable throwable) {
        historyLoading.m(false);
    }

    private void onPageComplete() {
        historyLoading.m(false);
    }

    private void onPageLoaded(InterbankStatementsResponse response) {
        pageResult.m(response);
    }

    /**
     * Delivers ACH statements into pageResult, not historyResult, but still drives the shared
     * historyLoading flag.
     */
    public void loadNextPage(int pageOffset, int pageSize, String keywords, Date fromDate, Date toDate) {
        io.reactivex.Observable.e(() -> requestPage(pageOffset, pageSize, keywords, fromDate, toDate))
                .j(Schedulers.a())
                .f(AndroidSchedulers.mainThread())
                .d(disposable -> onPageStarted(disposable))
                .c(e -> onPageFailed(e))
                .b(() -> onPageComplete())
                .g(transactions -> onPageLoaded(transactions));
    }

    private AchTransferChangeStatusResponse requestStatusChange(AchTransferChangeAction action, String id) {
        return service.changeAchTransferStatus(action, id);
    }

    private void onChangeStarted(Disposable disposable) {
        changeStatusLoading.m(true);
    }

    private void onChangeFailed(Throwable throwable) {
        changeStatusLoading.m(false);
    }

    private void onChangeComplete() {
        changeStatusLoading.m(false);
    }

    private void onChangeLoaded(AchTransferChangeStatusResponse response) {
        changeStatusResult.m(response);
    }

    /**
     * Status changes have their own loading flag, so they never toggle the history spinner.
     */
    public void changeStatus(AchTransferChangeAction action, String statementId) {
        io.reactivex.Observable.e(() -> requestStatusChange(action, statementId))
                .j(Schedulers.a())
                .f(AndroidSchedulers.mainThread())
                .d(disposable -> onChangeStarted(disposable))
                .c(e -> onChangeFailed(e))
                .b(() -> onChangeComplete())
                .g(response -> onChangeLoaded(response));
    }

    /**
     * The getters return the mutable LiveData itself, so callers can also set values on it.
     */
    public MutableLiveData<InterbankStatementsResponse> getPageResult() {
        return pageResult;
    }

    public MutableLiveData<AchTransferChangeStatusResponse> getChangeStatusResult() {
        return changeStatusResult;
    }

    public MutableLiveData<Boolean> isChangeStatusLoading() {
        return changeStatusLoading;
    }

    public MutableLiveData<Boolean> isHistoryLoading() {
        return historyLoading;
    }

    public MutableLiveData<InterbankStatementsResponse> getHistoryResult() {
        return historyResult;
    }
}
