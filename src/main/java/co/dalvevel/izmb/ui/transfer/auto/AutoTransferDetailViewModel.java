/*
 * Loads one page of an auto transfer's detail off the main thread and publishes it through
 * LiveData, together with a loading flag. loadDetail runs the repository call on the IO scheduler,
 * switches back to the main thread, and routes start, error and completion to the private
 * callbacks. Subscriptions are held in a CompositeDisposable, which is cleared when the view model
 * is cleared.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AutoTransferDetailViewModel extends ViewModel {
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private TransferRepository repository;
  private MutableLiveData<AutoTransferDetailResponse> detail = new MutableLiveData<>();
  private final CompositeDisposable disposables = new CompositeDisposable();

  public AutoTransferDetailViewModel(TransferRepository repository) {
    this.repository = repository;
  }

  private AutoTransferDetailResponse requestDetail(String transferId, int page, int pageSize) {
    return repository.getAutoTransferDetail(transferId, page, pageSize);
  }

  private void onLoadStart(Disposable d) {
    loading.setValue(true);
  }

  private void onLoadError(Throwable t) {
    loading.setValue(false);
  }

  private void onLoadFinish() {
    loading.setValue(false);
  }

  private void onDetailLoaded(AutoTransferDetailResponse res) {
    detail.setValue(res);
  }

  public void loadDetail(String transferId, int page, int pageSize) {
    // Must be called on the main thread: doOnSubscribe sits after observeOn, so onLoadStart's
    // setValue runs on the caller's thread. If the repository returns null, fromCallable turns it
    // into an error, so detail keeps its old value and loading goes false.
    disposables.add(io.reactivex.Observable.fromCallable(() -> requestDetail(transferId, page, pageSize))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onLoadStart)
        .doOnError(this::onLoadError)
        .doFinally(this::onLoadFinish)
        .subscribe(this::onDetailLoaded, error -> { }));
  }

  @Override
  protected void onCleared() {
    disposables.clear();
    super.onCleared();
  }

  public MutableLiveData<AutoTransferDetailResponse> getDetail() {
    return detail;
  }

  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }
}
