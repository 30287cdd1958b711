/*
 * Sends the cheque sheet list, block and register calls to ChequeRepository on RxJava's io
 * scheduler and publishes their results on the main thread through LiveData. Listing drives
 * loadingState, while block and register share actionLoadingState. Each flag is set true on
 * subscribe and false on error or when the stream ends. Every subscription goes into one
 * CompositeDisposable, which is cleared in onCleared so pending work stops delivering results.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.repository.ChequeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class ChequeSheetsViewModel extends ViewModel {
    /**
     * Refresh state for sheet listing only. Block and register report through actionLoadingState
     * instead.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionLoadingState = new MutableLiveData<>();
    /**
     * Holds the last response. LiveData delivers it again to any new observer, such as a recreated
     * activity, which then handles it again.
     */
    private MutableLiveData<ChequeSheetsResponse> sheetsResult = new MutableLiveData<>();
    private MutableLiveData<BasicResponse> blockResult = new MutableLiveData<>();
    private MutableLiveData<RegisterChequeSheetResponse> registerResult = new MutableLiveData<>();
    private ChequeRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChequeSheetsViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    /**
     * fromCallable calls the repository synchronously on an io thread and emits its single result.
     * A null return fails the stream, because RxJava does not allow null items. With the empty
     * error consumer, a failure only reaches doOnError and doFinally, and no sheetsResult is
     * posted.
     */
    public void loadSheets(String deposit, String chequeBook, int page, int size) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestSheets(deposit, chequeBook, page, size)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::onSheetsStart).doOnError(this::onSheetsError).doFinally(this::onSheetsComplete)
                .subscribe(this::onSheetsSuccess, e -> { }));
    }

    /**
     * amount is passed unchanged to the repository's count parameter. A successful response goes
     * to registerResult.
     */
    public void registerChequeSheet(String deposit, String chequeBook, String serialFrom, String serialTo, long amount, Date passDate) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestRegisterCheque(deposit, chequeBook, serialFrom, serialTo, amount, passDate)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::onRegisterStart).doOnError(this::onRegisterError).doFinally(this::onRegisterComplete)
                .subscribe(this::onRegisterSuccess, e -> { }));
    }

    /**
     * Reports through the same actionLoadingState as registration. A successful response goes to
     * blockResult.
     */
    public void blockCheque(String deposit, String chequeNumber) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> requestBlockCheque(deposit, chequeNumber)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::onBlockStart).doOnError(this::onBlockError).doFinally(this::onBlockComplete)
                .subscribe(this::onBlockSuccess, e -> { }));
    }

    /**
     * Runs on an io thread inside fromCallable. The repository call blocks that thread until it
     * returns.
     */
    private ChequeSheetsResponse requestSheets(String deposit, String chequeBook, int page, int size) {
        return repository.getChequeSheets(deposit, chequeBook, page, size);
    }

    private BasicResponse requestBlockCheque(String deposit, String chequeNumber) {
        return repository.blockCheque(deposit, chequeNumber);
    }

    private RegisterChequeSheetResponse requestRegisterCheque(String deposit, String chequeBook, String serialFrom, String serialTo, long count, Date passDate) {
        return repository.registerChequeSheet(deposit, chequeBook, serialFrom, serialTo, count, passDate);
    }

    public LiveData<ChequeSheetsResponse> getSheetsResult() {
        return sheetsResult;
    }

    /**
     * Returned as MutableLiveData, so callers can also write into it. The list getters return
     * read-only LiveData.
     */
    public MutableLiveData<BasicResponse> getBlockResult() {
        return blockResult;
    }

    public MutableLiveData<RegisterChequeSheetResponse> getRegisterResult() {
        return registerResult;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getActionLoadingState() {
        return actionLoadingState;
    }

    /**
     * doOnSubscribe runs on the thread that called loadSheets, before subscribeOn moves the work
     * to io. Because setValue needs the main thread, the load methods must be called from the main
     * thread.
     */
    private void onSheetsStart(Disposable d) {
        loadingState.setValue(true);
    }

    private void onSheetsComplete() {
        loadingState.setValue(false);
    }

    /**
     * Clears the flag on failure. doFinally then sets it false again.
     */
    private void onSheetsError(Throwable e) {
        loadingState.setValue(false);
    }

    /**
     * Runs on the main thread because of observeOn, which setValue requires.
     */
    private void onSheetsSuccess(ChequeSheetsResponse r) {
        sheetsResult.setValue(r);
    }

    private void onBlockStart(Disposable d) {
        actionLoadingState.setValue(true);
    }

    private void onBlockComplete() {
        actionLoadingState.setValue(false);
    }

    private void onBlockError(Throwable e) {
        actionLoadingState.setValue(false);
    }

    private void onBlockSuccess(BasicResponse r) {
        blockResult.setValue(r);
    }

    private void onRegisterStart(Disposable d) {
        actionLoadingState.setValue(true);
    }

    private void onRegisterComplete() {
        actionLoadingState.setValue(false);
    }

    private void onRegisterError(Throwable e) {
        actionLoadingState.setValue(false);
    }

    private void onRegisterSuccess(RegisterChequeSheetResponse r) {
        registerResult.setValue(r);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }


}
