/*
 * Starts five kinds of request and publishes each result through its own LiveData: an ACH auto
 * transfer, a recurring auto transfer, a booklet transfer, a scheduled booklet transfer, and an
 * ACH schedule calculation. Every public method wraps its private request method in fromCallable,
 * runs it on the IO scheduler and observes on the main thread. Each one also registers the
 * subscription with the base class's addDisposable and toggles one shared loading flag through
 * paired start, error and finish callbacks. TransferRepository serves the ACH, auto-transfer,
 * calculation and ACH-reason calls, and BookletRepository serves both booklet flows.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.viewmodel.DisposableViewModel;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

public class AutoTransferViewModel extends DisposableViewModel {

  /**
   * Shared by all five operations: each start sets it true and each error or finish sets it false.
   * If two requests overlap, it turns false when the first one ends.
   */
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final MutableLiveData<AutoTransferResponse> autoTransferResult = new MutableLiveData<>();
  private final MutableLiveData<AutoAchTransferResponse> achResult = new MutableLiveData<>();
  private final MutableLiveData<AutoAchTransferCalculateResponse> calculateResult = new MutableLiveData<>();
  /**
   * Written by both createBookletTransfer and createScheduledBookletTransfer, so the value alone
   * does not tell observers which flow produced it.
   */
  private final MutableLiveData<BookletTransferResponse> bookletResult = new MutableLiveData<>();

  private final TransferRepository repository;
  private final BookletRepository bookletRepository;

  public AutoTransferViewModel(TransferRepository repository, BookletRepository bookletRepository) {
    this.repository = repository;
    this.bookletRepository = bookletRepository;
  }

  /**
   * Must be called on the main thread, because onAchStart's setValue runs on the calling thread. A
   * success posts the response to achResult before onAchFinish clears loading. An error leaves
   * achResult unchanged, and a null from the repository counts as an error.
   */
  public void createAchTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      String referenceNumber,
      List<Date> dates,
      Destination destination,
      String achReason) {

    addDisposable(io.reactivex.Observable.fromCallable(() -> requestAchTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        referenceNumber,
        dates,
        destination,
        achReason))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onAchStart)
        .doOnError(this::onAchError)
        .doFinally(this::onAchFinish)
        .subscribe(achResult::setValue, throwable -> { }));
  }

  /**
   * Passes the recurrence settings (startDate, interval, intervalType, limitType, limitValue) to
   * the repository unchanged, with no range check here. Results land in autoTransferResult under
   * the same threading and loading rules as createAchTransfer.
   */
  public void createAutoTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      Date startDate,
      int interval,
      String intervalType,
      int limitType,
      int limitValue,
      Destination destination,
      String achReason) {

    addDisposable(io.reactivex.Observable.fromCallable(() -> requestAutoTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        startDate,
        interval,
        intervalType,
        limitType,
        limitValue,
        destination,
        achReason))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onAutoTransferStart)
        .doOnError(this::onAutoTransferError)
        .doFinally(this::onAutoTransferFinish)
        .subscribe(autoTransferResult::setValue, throwable -> { }));
  }

  /**
   * Goes to BookletRepository rather than TransferRepository. It shares bookletResult and the
   * loading flag with the scheduled booklet flow.
   */
  public void createBookletTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      String referenceNumber,
      String paymentType,
      List<Date> dates,
      String reason) {

    addDisposable(io.reactivex.Observable.fromCallable(() -> requestBookletTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        referenceNumber,
        paymentType,
        dates,
        reason))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onBookletStart)
        .doOnError(this::onBookletError)
        .doFinally(this::onBookletFinish)
        .subscribe(bookletResult::setValue, throwable -> { }));
  }

  /**
   * Unlike the flows that take a list of dates, this one takes a single date as a long plus bill
   * fields. It posts to the same bookletResult as createBookletTransfer.
   */
  public void createScheduledBookletTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      long date,
      int billType,
      String billId,
      int paymentId) {

    addDisposable(io.reactivex.Observable.fromCallable(() -> requestScheduledBookletTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        date,
        billType,
        billId,
        paymentId))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onScheduledBookletStart)
        .doOnError(this::onScheduledBookletError)
        .doFinally(this::onScheduledBookletFinish)
        .subscribe(bookletResult::setValue, throwable -> { }));
  }

  /**
   * limitType is a boxed Integer here, unlike the int in createAutoTransfer, so a null is passed
   * to the repository as is.
   */
  public void calculateAutoAch(
      Date startDate,
      Date endDate,
      int interval,
      String intervalType,
      Integer limitType) {

    addDisposable(io.reactivex.Observable.fromCallable(() -> requestAutoAchCalculate(
        startDate,
        endDate,
        interval,
        intervalType,
        limitType))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onCalculateStart)
        .doOnError(this::onCalculateError)
        .doFinally(this::onCalculateFinish)
        .subscribe(calculateResult::setValue, throwable -> { }));
  }

  /**
   * Runs on an IO thread and maps the booklet-transfer arguments one for one onto
   * bookletRepository.createAchAutoTransfer.
   */
  private BookletTransferResponse requestBookletTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      String referenceNumber,
      String paymentType,
      List<Date> dates,
      String reason) {

    return bookletRepository.createAchAutoTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        referenceNumber,
        paymentType,
        dates,
        reason);
  }

  /**
   * Runs on an IO thread and forwards to bookletRepository.createAutoTransfer with the arguments
   * in the same order.
   */
  private BookletTransferResponse requestScheduledBookletTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      long date,
      int billType,
      String billId,
      int paymentId) {

    return bookletRepository.createAutoTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        date,
        billType,
        billId,
        paymentId);
  }

  /**
   * Runs on an IO thread; any exception thrown by submitAutoAchTransfer travels down the chain to
   * onAchError.
   */
  private AutoAchTransferResponse requestAchTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      String referenceNumber,
      List<Date> dates,
      Destination destination,
      String achReason) {

    return repository.submitAutoAchTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        referenceNumber,
        dates,
        destination,
        achReason);
  }

  /**
   * Runs on an IO thread and forwards all twelve arguments, in order, to submitAutoTransfer.
   */
  private AutoTransferResponse requestAutoTransfer(
      String accountNumber,
      String accountType,
      long amount,
      String currencyCode,
      String description,
      Date startDate,
      int interval,
      String intervalType,
      int limitType,
      int limitValue,
      Destination destination,
      String achReason) {

    return repository.submitAutoTransfer(
        accountNumber,
        accountType,
        amount,
        currencyCode,
        description,
        startDate,
        interval,
        intervalType,
        limitType,
        limitValue,
        destination,
        achReason);
  }

  /**
   * Runs on an IO thread; calculateAutoAch posts its result to calculateResult.
   */
  private AutoAchTransferCalculateResponse requestAutoAchCalculate(
      Date startDate,
      Date endDate,
      int interval,
      String intervalType,
      Integer limitType) {

    return repository.calculateAutoAchTransfer(
        startDate,
        endDate,
        interval,
        intervalType,
        limitType);
  }

  /**
   * Runs on the caller's thread when the chain is subscribed, before the repository call starts.
   */
  private void onAchStart(Disposable d) {
    loading.setValue(true);
  }

  /**
   * On failure, both this and onAchFinish clear the flag, because doFinally also runs after an
   * error; both write the same value.
   */
  private void onAchError(Throwable t) {
    loading.setValue(false);
  }

  /**
   * Runs after the result is posted, after an error, or when the subscription is disposed.
   */
  private void onAchFinish() {
    loading.setValue(false);
  }

  /**
   * The auto-transfer, booklet, scheduled booklet and calculate callbacks below follow the same
   * start, error and finish pattern on the one shared flag.
   */
  private void onAutoTransferStart(Disposable d) {
    loading.setValue(true);
  }

  private void onAutoTransferError(Throwable t) {
    loading.setValue(false);
  }

  private void onAutoTransferFinish() {
    loading.setValue(false);
  }

  private void onBookletStart(Disposable d) {
    loading.setValue(true);
  }

  private void onBookletError(Throwable t) {
    loading.setValue(false);
  }

  private void onBookletFinish() {
    loading.setValue(false);
  }

  private void onScheduledBookletStart(Disposable d) {
    loading.setValue(true);
  }

  private void onScheduledBookletError(Throwable t) {
    loading.setValue(false);
  }

  private void onScheduledBookletFinish() {
    loading.setValue(false);
  }

  private void onCalculateStart(Disposable d) {
    loading.setValue(true);
  }

  private void onCalculateError(Throwable t) {
    loading.setValue(false);
  }

  private void onCalculateFinish() {
    loading.setValue(false);
  }

  /**
   * Exposed as MutableLiveData, so callers can also write to it.
   */
  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public MutableLiveData<AutoTransferResponse> getAutoTransferResult() {
    return autoTransferResult;
  }

  public MutableLiveData<AutoAchTransferResponse> getAchResult() {
    return achResult;
  }

  public MutableLiveData<AutoAchTransferCalculateResponse> getCalculateResult() {
    return calculateResult;
  }

  public MutableLiveData<BookletTransferResponse> getBookletResult() {
    return bookletResult;
  }

  /**
   * Unlike the other results, this LiveData comes straight from the repository. What it emits, and
   * when, is decided there, and this view model's loading flag does not track it.
   */
  public LiveData<LiveResponse<AchReasonResponse>> getAchReasons() {
    return repository.getAchReasons();
  }
}
