/*
 * Runs booklet transfers, ACH and plain auto transfers, and ACH schedule calculations as one-shot
 * background jobs, and publishes each response through LiveData. Each public submit or calculate
 * method wraps a blocking repository call in RxJava's Observable.fromCallable, runs it on the io
 * scheduler and delivers the outcome on the Android main thread. One progress flag shared by all
 * operations is set true when the chain is subscribed and false when it completes or fails. The
 * single response goes to the LiveData for that operation. Callers observe getProgress and the
 * getter for the operation, since the submit methods return nothing.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.entity.Destination;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class AutoTransferCreateViewModel extends ViewModel {

    private final DestinationDao destinationDao;
    private final TransferRepository transferRepository;
    private final BookletRepository bookletRepository;
    private final AccountRepository accountRepository;

    /**
     * A single boolean rather than a counter, shared by all five operations, so when two jobs
     * overlap the first one to finish posts false while the other is still running.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Each result holder keeps only the latest posted response and replays it to any observer that
     * attaches later, as LiveData does.
     */
    private MutableLiveData<AutoTransferResponse> autoTransferResult = new MutableLiveData<>();
    private MutableLiveData<AutoAchTransferResponse> autoAchResult = new MutableLiveData<>();
    private MutableLiveData<AutoAchTransferCalculateResponse> autoAchCalculateResult = new MutableLiveData<>();
    /**
     * Written by both submitBookletTransfer and submitBookletTransferList, so an observer cannot
     * tell which of the two produced a given value.
     */
    private MutableLiveData<BookletTransferResponse> bookletResult = new MutableLiveData<>();

    public AutoTransferCreateViewModel(DestinationDao destinationDao, TransferRepository transferRepository, BookletRepository bookletRepository, AccountRepository accountRepository) {
        this.destinationDao = destinationDao;
        this.transferRepository = transferRepository;
        this.bookletRepository = bookletRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * postValue is needed because doOnSubscribe runs on whatever thread calls the submit method.
     * The value is handed to the main thread, and if true and then false are posted before it
     * runs, observers see only false.
     */
    private void showProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void publishBookletResult(BookletTransferResponse result) {
        bookletResult.postValue(result);
    }

    private void publishCalculateResult(AutoAchTransferCalculateResponse result) {
        autoAchCalculateResult.postValue(result);
    }

    private void publishAutoAchResult(AutoAchTransferResponse response) {
        autoAchResult.postValue(response);
    }

    private void publishAutoTransferResult(AutoTransferResponse result) {
        autoTransferResult.postValue(result);
    }

    /**
     * The throwable is dropped and only the progress flag is reset, so this view model never
     * exposes an error value to the UI.
     */
    private void hideProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    /**
     * Blocking call, invoked only from the fromCallable in submitBookletTransfer, so it always
     * runs on an io scheduler thread.
     */
    private BookletTransferResponse createBookletTransfer(String sourceAccount, String destination, long amount,
                                                          String description, long chequeSerial, int from_chequeNo,
                                                          String reference, int count) {
        return bookletRepository.createBookletTransfer(sourceAccount, destination, amount, description, chequeSerial, from_chequeNo, reference, count);
    }

    /**
     * Invoked only from submitBookletTransferList's fromCallable, on an io thread, and forwards
     * every argument in the same order.
     */
    private BookletTransferResponse createBookletTransferList(String from, String destination, long amount, String description, String refFromChequeSerial, String refToChequeSerial, List<Date> executionDates, String note) {
        return bookletRepository.createBookletTransferByDates(from, destination, amount, description, refFromChequeSerial, refToChequeSerial, executionDates, note);
    }

    /**
     * calculateAutoAchTransfer passes its arguments by position, so its startDate, endDate,
     * period, unit and count arrive here as from, to, frequency, culture and period.
     */
    private AutoAchTransferCalculateResponse calculateAutoAch(Date from, Date to, int frequency, String culture, Integer period) {
        return transferRepository.calculateAutoAchTransfer(from, to, frequency, culture, period);
    }

    private AutoAchTransferResponse createAutoAchTransfer(String from, String to, long amount,
                                                          String description, String bsTypeIban, List<Date> executionDates, Destination destination) {
        return transferRepository.createAutoAchTransfer(from, to, amount, description, bsTypeIban, executionDates, destination);
    }

    private AutoTransferResponse createAutoTransfer(String from, String to, long amount, String description, Date startDate, int period, String unit, int count, int frequency, Destination destination) {
        return transferRepository.createAutoTransfer(from, to, amount, description, startDate, period, unit, count, frequency, destination);
    }

    /**
     * The show and hide helpers from here on all write the same progress flag and differ only in
     * which operation's chain refers to them.
     */
    private void showBookletProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void postBookletResult(BookletTransferResponse result) {
        bookletResult.postValue(result);
    }

    private void hideBookletProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    private void showCalculateProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void hideCalculateProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    private void showAutoAchProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void hideAutoAchProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    private void showAutoTransferProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void hideAutoTransferProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    /**
     * The hideProgressAfter helpers run from doOnComplete, which comes after observeOn, so they
     * fire on the main thread only after the single response has already gone to the subscriber,
     * and the result is posted before progress is cleared.
     */
    private void hideProgressAfterBookletList() {
        progress.postValue(false);
    }
    private void hideProgressAfterBooklet() {
        progress.postValue(false);
    }

    private void hideProgressAfterCalculate() {
        progress.postValue(false);
    }
    private void hideProgressAfterAutoAch() {
        progress.postValue(false);
    }
    private void hideProgressAfterAutoTransfer() {
        progress.postValue(false);
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    public MutableLiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Subscribes at once and returns before the repository call finishes, so results reach the
     * caller only through bookletResult and the progress flag.
     */
    public void submitBookletTransfer(String from, String to, long amount, String description, long chequeSerial, int fromChequeNo,
                                      String reference, int count) {

        // fromCallable emits exactly one value and then completes. In RxJava 2 a null return
        // becomes a NullPointerException error, which resets progress and posts no result.
        // subscribeOn moves the call onto the io scheduler and observeOn moves emissions to the
        // main thread. Because doOnSubscribe sits after both, it runs on the caller's thread at
        // subscribe time.
        io.reactivex.Observable.fromCallable((Callable<BookletTransferResponse>) () -> createBookletTransfer(from, to, amount, description, chequeSerial, fromChequeNo, reference, count))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showBookletProgress(disposable))
                .doOnError(throwable -> hideBookletProgressOnError(throwable))
                .doOnComplete((io.reactivex.functions.Action) () -> hideProgressAfterBooklet())
                .subscribe(result -> postBookletResult(result));
    }

    /**
     * Uses the same chain shape as submitBookletTransfer but supplies a list of execution dates,
     * and its response lands in the same bookletResult.
     */
    public void submitBookletTransferList(String from, String to, long amount, String description, String refFromChequeSerial, String refToChequeSerial, List<Date> executionDates, String note) {

        io.reactivex.Observable.fromCallable((Callable<BookletTransferResponse>) () -> createBookletTransferList(from, to, amount, description, refFromChequeSerial, refToChequeSerial, executionDates, note))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showProgress(disposable))
                .doOnError(throwable -> hideProgressOnError(throwable))
                .doOnComplete((io.reactivex.functions.Action) () -> hideProgressAfterBookletList())
                .subscribe(result -> publishBookletResult(result));
    }

    /**
     * Posts the single response to autoAchResult and passes the Destination object to the
     * repository as given.
     */
    public void submitAutoAchTransfer(String from, String to, long amount, String description, String bsTypeIban, List<Date> executionDates, Destination destination) {

        io.reactivex.Observable.fromCallable((Callable<AutoAchTransferResponse>) () -> createAutoAchTransfer(from, to, amount, description, bsTypeIban, executionDates, destination))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showAutoAchProgress(disposable))
                .doOnError(throwable -> hideAutoAchProgressOnError(throwable))
                .doOnComplete((io.reactivex.functions.Action) () -> hideProgressAfterAutoAch())
                .subscribe(result -> publishAutoAchResult(result));
    }

    /**
     * Posts the single response to autoTransferResult, using the same progress handling as the
     * other submit methods.
     */
    public void submitAutoTransfer(String from, String to, long amount, String description, Date startDate, int period, String unit, int count, int frequency, Destination destination) {

        io.reactivex.Observable.fromCallable((Callable<AutoTransferResponse>) () -> createAutoTransfer(from, to, amount, description, startDate, period, unit, count, frequency, destination))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showAutoTransferProgress(disposable))
                .doOnError(throwable -> hideAutoTransferProgressOnError(throwable))
                .doOnComplete((io.reactivex.functions.Action) () -> hideProgressAfterAutoTransfer())
                .subscribe(result -> publishAutoTransferResult(result));
    }

    /**
     * Only computes and publishes a calculation response to autoAchCalculateResult. It toggles the
     * same progress flag as the submit methods, so a calculation running beside a submit can clear
     * progress before that submit finishes.
     */
    public void calculateAutoAchTransfer(Date startDate, Date endDate, int period, String unit, Integer count) {

        io.reactivex.Observable.fromCallable((Callable<AutoAchTransferCalculateResponse>) () -> calculateAutoAch(startDate, endDate, period, unit, count))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showCalculateProgress(disposable))
                .doOnError(throwable -> hideCalculateProgressOnError(throwable))
                .doOnComplete((io.reactivex.functions.Action) () -> hideProgressAfterCalculate())
                .subscribe(result -> publishCalculateResult(result));
    }

    /**
     * Like the other result getters, this returns the mutable field itself, not a copy.
     */
    public MutableLiveData<AutoTransferResponse> getAutoTransferResult() {
        return autoTransferResult;
    }

    public MutableLiveData<AutoAchTransferResponse> getAutoAchResult() {
        return autoAchResult;
    }

    public MutableLiveData<AutoAchTransferCalculateResponse> getAutoAchCalculateResult() {
        return autoAchCalculateResult;
    }

    public MutableLiveData<BookletTransferResponse> getBookletResult() {
        return bookletResult;
    }
}
