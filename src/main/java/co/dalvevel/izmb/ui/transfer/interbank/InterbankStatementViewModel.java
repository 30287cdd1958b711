/*
 * Runs three repository calls off the main thread and publishes the outcomes as LiveData.
 * loadHistory fetches RTGS statements into historyResult, loadNextPage fetches ACH statements into
 * pageResult, and changeStatus sends an ACH status change into changeStatusResult. Each blocking
 * repository call is wrapped in Observable.fromCallable, run on the io scheduler and observed on
 * the main thread. A loading flag is set true on subscribe and false when the stream ends. Every
 * subscription joins one CompositeDisposable, which onCleared clears.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class InterbankStatementViewModel extends ViewModel {

    private TransferRepository service;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by both statement loads, so it turns false as soon as either request ends, even if
     * the other is still running.
     */
    private final MutableLiveData<Boolean> historyLoading = new MutableLiveData<>();

    public InterbankStatementViewModel(TransferRepository service) {
        this.service = service;
    }

    private final MutableLiveData<Boolean> changeStatusLoading = new MutableLiveData<>();
    /**
     * Each of these keeps its last value after delivery, so an observer that registers later still
     * receives the most recent response.
     */
    private MutableLiveData<InterbankStatementsResponse> historyResult = new MutableLiveData<>();
    private MutableLiveData<InterbankStatementsResponse> pageResult = new MutableLiveData<>();
    private MutableLiveData<AchTransferChangeStatusResponse> changeStatusResult = new MutableLiveData<>();


    /**
     * Reads RTGS statements from the repository on the io thread.
     */
    private InterbankStatementsResponse requestHistory(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        return service.getRtgsStatements(offset, limit, keywords, fromDate, toDate);
    }

    private void onHistoryStarted(Disposable disposable) {
        historyLoading.setValue(true);
    }

    private void onHistoryFailed(Throwable throwable) {
        historyLoading.setValue(false);
    }

    private void onHistoryComplete() {
        historyLoading.setValue(false);
    }

    private void onHistoryLoaded(InterbankStatementsResponse response) {
        historyResult.setValue(response);
    }

    public void loadHistory(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        // fromCallable treats a null repository result as an error, so onHistoryFailed runs and
        // historyResult is left unchanged.
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestHistory(offset, limit, keywords, fromDate, toDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onHistoryStarted(disposable))
                .doOnError(e -> onHistoryFailed(e))
                .doFinally(() -> onHistoryComplete())
                .subscribe(transactions -> onHistoryLoaded(transactions), e -> { }));
    }

    private InterbankStatementsResponse requestPage(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        // Reads ACH statements, unlike requestHistory, which reads RTGS ones.
        return service.getAchStatements(offset, limit, keywords, fromDate, toDate);
    }

    private void onPageStarted(Disposable disposable) {
        historyLoading.setValue(true);
    }

    private void onPageFailed(Throwable throwable) {
        historyLoading.setValue(false);
    }

    private void onPageComplete() {
        historyLoading.setValue(false);
    }

    private void onPageLoaded(InterbankStatementsResponse response) {
        pageResult.setValue(response);
    }

    /**
     * Same flow as loadHistory, but it delivers to pageResult while using the shared
     * historyLoading flag.
     */
    public void loadNextPage(int pageOffset, int pageSize, String keywords, Date fromDate, Date toDate) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestPage(pageOffset, pageSize, keywords, fromDate, toDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onPageStarted(disposable))
                .doOnError(e -> onPageFailed(e))
                .doFinally(() -> onPageComplete())
                .subscribe(transactions -> onPageLoaded(transactions), e -> { }));
    }

    private AchTransferChangeStatusResponse requestStatusChange(AchTransferChangeAction action, String id) {
        return service.changeAchTransferStatus(action, id);
    }

    private void onChangeStarted(Disposable disposable) {
        changeStatusLoading.setValue(true);
    }

    private void onChangeFailed(Throwable throwable) {
        changeStatusLoading.setValue(false);
    }

    private void onChangeComplete() {
        changeStatusLoading.setValue(false);
    }

    private void onChangeLoaded(AchTransferChangeStatusResponse response) {
        changeStatusResult.setValue(response);
    }

    public void changeStatus(AchTransferChangeAction action, String statementId) {
        // The action and statementId go to the repository unchanged; only changeStatusLoading and
        // changeStatusResult are touched.
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestStatusChange(action, statementId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onChangeStarted(disposable))
                .doOnError(e -> onChangeFailed(e))
                .doFinally(() -> onChangeComplete())
                .subscribe(response -> onChangeLoaded(response), e -> { }));
    }

    /**
     * The getters return the mutable LiveData itself, so all callers share the same instance.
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

    @Override
    protected void onCleared() {
        // clear disposes every pending request; doFinally still runs on disposal, so the loading
        // flags end as false.
        disposables.clear();
        super.onCleared();
    }
}
