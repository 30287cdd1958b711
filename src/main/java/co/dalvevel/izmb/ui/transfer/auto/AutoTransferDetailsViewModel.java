/*
 * Fetches auto transfer details from TransferRepository off the main thread and publishes them
 * through LiveData, with a progress flag around the load. loadDetail runs the blocking repository
 * call on the io scheduler, posts true on subscribe, and posts the single response to detailResult
 * from the main thread.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import java.util.concurrent.Callable;

public class AutoTransferDetailsViewModel extends ViewModel {

    private TransferRepository transferRepository;
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<AutoTransferDetailResponse> detailResult = new MutableLiveData<>();


    public AutoTransferDetailsViewModel(TransferRepository transferRepository) {
        this.transferRepository = transferRepository;
    }

    private void showProgress(io.reactivex.disposables.Disposable disposable) {
        progress.postValue(true);
    }

    private void publishDetail(AutoTransferDetailResponse result) {
        detailResult.postValue(result);
    }

    private void hideProgressOnError(Throwable throwable) {
        progress.postValue(false);
    }

    private AutoTransferDetailResponse fetchDetail(String id, int attempt, int pagesize) {
        return transferRepository.getAutoTransferDetails(id, attempt, pagesize);
    }

    private void hideProgressAfterFetch() {
        progress.postValue(false);
    }

    public MutableLiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * This chain uses doFinally, which runs after completion, error or disposal. On error,
     * progress is therefore posted false twice, first by doOnError and then by doFinally.
     */
    public void loadDetail(String requestId, int pageIndex, int attemptId) {

        // RxJava 2's fromCallable turns a null from the repository into an error, so in that case
        // nothing reaches detailResult and only progress is reset.
        io.reactivex.Observable.fromCallable((Callable<AutoTransferDetailResponse>) () -> fetchDetail(requestId, pageIndex, attemptId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> showProgress(disposable))
                .doOnError(throwable -> hideProgressOnError(throwable))
                .doFinally((io.reactivex.functions.Action) () -> hideProgressAfterFetch())
                .subscribe(result -> publishDetail(result));
    }

    public MutableLiveData<AutoTransferDetailResponse> getDetailResult() {
        return detailResult;
    }
}
