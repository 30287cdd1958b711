/*
 * Loads pages of auto-transfer statements and cancels a single auto transfer, each off the main
 * thread, publishing the results through LiveData. Each operation has its own loading flag. Each
 * public method wraps a repository call with fromCallable, runs it on the IO scheduler, observes
 * on the main thread, and routes start, error and finish to the private callbacks. Because the two
 * flags are separate, a cancel in progress neither shows nor hides the statements spinner.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AutoTransferStatementsViewModel extends ViewModel {

  private final MutableLiveData<Boolean> statementsLoading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> cancelLoading = new MutableLiveData<>();

  private TransferRepository repository;
  private MutableLiveData<AutoTransferStatementsResponse> statements = new MutableLiveData<>();
  private MutableLiveData<AutoTransferCancelResponse> cancelResult = new MutableLiveData<>();

  public AutoTransferStatementsViewModel(TransferRepository repository) {
    this.repository = repository;
  }

  private void onStatementsFinish() {
    statementsLoading.setValue(false);
  }

  private void onStatementsLoaded(AutoTransferStatementsResponse res) {
    statements.setValue(res);
  }

  private AutoTransferCancelResponse requestCancel(String transferId) {
    return repository.cancelAutoTransfer(transferId);
  }

  private void onCancelStart(Disposable d) {
    cancelLoading.setValue(true);
  }

  private void onCancelError(Throwable t) {
    cancelLoading.setValue(false);
  }

  private void onCancelFinish() {
    cancelLoading.setValue(false);
  }

  private void onCancelLoaded(AutoTransferCancelResponse res) {
    cancelResult.setValue(res);
  }

  /**
   * Call on the main thread, since onCancelStart's setValue runs wherever subscribe is called. On
   * an error, cancelResult keeps its previous value and only cancelLoading drops to false. On
   * success the response is posted before doFinally clears the flag.
   */
  public void cancelTransfer(String transferId) {
    io.reactivex.Observable.fromCallable(() -> requestCancel(transferId))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onCancelStart)
        .doOnError(this::onCancelError)
        .doFinally(this::onCancelFinish)
        .subscribe(this::onCancelLoaded, t -> { });
  }

  private AutoTransferStatementsResponse requestStatements(int page, int pageSize) {
    return repository.getAutoTransferStatements(page, pageSize);
  }

  private void onStatementsStart(Disposable d) {
    statementsLoading.setValue(true);
  }

  private void onStatementsError(Throwable t) {
    statementsLoading.setValue(false);
  }

  /**
   * page and pageSize pass unchanged to the repository. As with cancelTransfer, a success posts
   * statements before statementsLoading is cleared. Errors clear the flag too, so observers must
   * not read the flag turning false as a sign that new data arrived.
   */
  public void loadStatements(int page, int pageSize) {
    io.reactivex.Observable.fromCallable(() -> requestStatements(page, pageSize))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onStatementsStart)
        .doOnError(this::onStatementsError)
        .doFinally(this::onStatementsFinish)
        .subscribe(this::onStatementsLoaded, t -> { });
  }

  public MutableLiveData<AutoTransferStatementsResponse> getStatements() {
    return statements;
  }

  public MutableLiveData<AutoTransferCancelResponse> getCancelResult() {
    return cancelResult;
  }

  public MutableLiveData<Boolean> getCancelLoading() {
    return cancelLoading;
  }

  public MutableLiveData<Boolean> getStatementsLoading() {
    return statementsLoading;
  }
}
