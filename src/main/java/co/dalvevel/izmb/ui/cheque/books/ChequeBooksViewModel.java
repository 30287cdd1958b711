/*
 * Runs three blocking repository calls, for cheque books, available sheets and book registration,
 * off the main thread and publishes each result through its own LiveData, while one shared loading
 * flag goes up on subscribe and down on completion or error. Each call is wrapped in
 * Observable.fromCallable, subscribed on the io scheduler and observed on the Android main thread,
 * so the result and completion callbacks write LiveData with setValue on the main thread. All
 * subscriptions sit in one CompositeDisposable that is cleared with the ViewModel.
 */
package co.dalvevel.izmb.ui.cheque.books;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.repository.ChequeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChequeBooksViewModel extends ViewModel {

    /**
     * One flag for all three requests; it shows the last show or hide call made, not a count of
     * requests still running.
     */
    private final MutableLiveData<Boolean> loading;
    /**
     * Holds every subscription so onCleared can dispose pending work and stop callbacks into a
     * cleared ViewModel.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ChequeRepository repository;
    private MutableLiveData<ChequeBooksResponse> chequeBooks;
    private MutableLiveData<AvailableChequeSheetResponse> availableSheet;
    private MutableLiveData<RegisterChequeBookResponse> registerResponse;

    public ChequeBooksViewModel(ChequeRepository repository) {
        loading = new MutableLiveData<>();
        this.repository = repository;
        this.chequeBooks = new MutableLiveData<>();
        this.availableSheet = new MutableLiveData<>();
        this.registerResponse = new MutableLiveData<>();
    }

    /**
     * Must be called on the main thread, because doOnSubscribe runs on the subscribing thread and
     * calls setValue; an exception from registerChequeBook lowers loading through doOnError and is
     * then absorbed by the empty error consumer, so registerResponse keeps its old value.
     */
    public void registerChequeBook(String depositNumber, int count) {
        disposables.add(Observable.fromCallable(() -> repository.registerChequeBook(depositNumber, count))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForRegister)
                .doOnError(this::hideLoadingOnRegisterError)
                .doOnComplete(this::hideLoadingAfterRegister)
                .subscribe(this::postRegisterResponse, throwable -> { }));
    }

    /**
     * Same pipeline as registerChequeBook, with the result going to availableSheet and the same
     * silent handling of errors.
     */
    public void loadAvailableSheet(String depositNumber) {
        disposables.add(Observable.fromCallable(() -> repository.getAvailableSheets(depositNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForSheet)
                .doOnError(this::hideLoadingOnSheetError)
                .doOnComplete(this::hideLoadingAfterSheet)
                .subscribe(this::postAvailableSheet, throwable -> { }));
    }

    /**
     * The ViewModel keeps no page state: page and pageSize pass straight to getChequeBooks, and
     * each response replaces the chequeBooks value as a whole.
     */
    public void loadChequeBooks(String depositNumber, int page, int pageSize) {
        disposables.add(Observable.fromCallable(() -> repository.getChequeBooks(depositNumber, page, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForBooks)
                .doOnError(this::hideLoadingOnBooksError)
                .doOnComplete(this::hideLoadingAfterBooks)
                .subscribe(this::postChequeBooks, throwable -> { }));
    }

    /**
     * Returned as MutableLiveData, so callers can also write it, unlike getChequeBooks and
     * getLoading, which expose read-only LiveData.
     */
    public MutableLiveData<AvailableChequeSheetResponse> getAvailableSheet() {
        return availableSheet;
    }

    public MutableLiveData<RegisterChequeBookResponse> getRegisterResponse() {
        return registerResponse;
    }

    public LiveData<ChequeBooksResponse> getChequeBooks() {
        return chequeBooks;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Clearing disposes every held subscription, so a response that arrives later is dropped
     * instead of being posted.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    private void hideLoadingAfterBooks() {
        loading.setValue(false);
    }

    /**
     * fromCallable emits once and then completes, so this runs just before hideLoadingAfterBooks
     * lowers the flag.
     */
    private void postChequeBooks(ChequeBooksResponse chequeBooksResponse) {
        chequeBooks.setValue(chequeBooksResponse);
    }

    /**
     * The Disposable is not used; the parameter only matches the Consumer<Disposable> that
     * doOnSubscribe expects.
     */
    private void showLoadingForBooks(Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * doOnComplete does not run after an error, so this is the only step that lowers the flag when
     * loading books fails.
     */
    private void hideLoadingOnBooksError(Throwable throwable) {
        loading.setValue(false);
    }

    private void hideLoadingAfterRegister() {
        loading.setValue(false);
    }

    private void postRegisterResponse(RegisterChequeBookResponse response) {
        registerResponse.setValue(response);
    }

    private void showLoadingForRegister(Disposable disposable) {
        loading.setValue(true);
    }

    private void hideLoadingOnRegisterError(Throwable throwable) {
        loading.setValue(false);
    }

    private void hideLoadingOnSheetError(Throwable throwable) {
        loading.setValue(false);
    }

    private void hideLoadingAfterSheet() {
        loading.setValue(false);
    }

    private void postAvailableSheet(AvailableChequeSheetResponse availableChequeSheetResponse) {
        availableSheet.setValue(availableChequeSheetResponse);
    }

    private void showLoadingForSheet(Disposable disposable) {
        loading.setValue(true);
    }
}
