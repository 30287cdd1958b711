/*
 * Runs a transferred-cheque lookup off the main thread with RxJava and publishes a loading flag
 * and the fetched response as LiveData. loadCheques wraps the blocking repository call in an
 * Observable on the io scheduler and moves its results to the main thread, where the callbacks
 * write the LiveData. Every subscription goes into one CompositeDisposable, which is disposed when
 * the ViewModel is cleared.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.repository.ChequeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TransferredChequesViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set only on success, so after a failed fetch it still holds the last good response, or
     * nothing.
     */
    private MutableLiveData<TransferredChequesResponse> result = new MutableLiveData<>();
    private ChequeRepository chequeRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TransferredChequesViewModel(ChequeRepository chequeRepository) {
        this.chequeRepository = chequeRepository;
    }

    /**
     * Runs on an io thread; if the repository returns null, RxJava's fromCallable turns that into
     * an error, so result is left unchanged.
     */
    private TransferredChequesResponse fetchCheques(String depositNumber, int page, int pageSize) {
        return chequeRepository.getTransferredCheques(depositNumber, page, pageSize);
    }

    /**
     * doOnSubscribe runs on the thread that calls loadCheques, and setValue needs the main thread,
     * so loadCheques must be called from there.
     */
    private void onSubscribe(Disposable b) {
        loading.setValue(true);
    }

    /**
     * doFinally runs after this too, so on failure the flag is cleared twice; the empty error
     * consumer below swallows the error itself.
     */
    private void onError(Throwable t) {
        loading.setValue(false);
    }

    private void onComplete() {
        loading.setValue(false);
    }

    private void onSuccess(TransferredChequesResponse response) {
        result.setValue(response);
    }

    /**
     * Earlier fetches are not cancelled, so overlapping calls can finish in any order and the last
     * one to succeed sets result.
     */
    public void loadCheques(String depositNumber, int page, int pageSize) {
        // Fetch in the background and deliver the result on the main thread
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchCheques(depositNumber, page, pageSize))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onSubscribe)
                .doOnError(this::onError)
                .doFinally(this::onComplete)
                .subscribe(this::onSuccess, t -> { }));
    }

    @Override
    protected void onCleared() {
        // Cancels pending fetches so no callback writes to LiveData after the ViewModel is
        // cleared.
        disposables.dispose();
        super.onCleared();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<TransferredChequesResponse> getResult() {
        return result;
    }
}
