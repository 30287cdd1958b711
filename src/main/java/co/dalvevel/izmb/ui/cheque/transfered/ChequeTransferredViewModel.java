/*
 * Loads transferred cheques on a background thread and publishes the response and a loading flag
 * as LiveData for the screen to observe. Calling loadTransferred sets loading to true, runs the
 * repository query on an I/O scheduler and delivers the result on the main thread. The response is
 * posted before the flag is cleared, so observers see the data and then loading false.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Consumer;

import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.repository.ChequeRepository;

import java.util.concurrent.Callable;

public class ChequeTransferredViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds the latest response and is exposed read-only through getTransferred.
     */
    private MutableLiveData<TransferredChequesResponse> transferred = new MutableLiveData<>();

    private ChequeRepository repository;

    public ChequeTransferredViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    // loading is set on subscribe and cleared on error or completion
    public void loadTransferred(String issuerRefId, int chequeSource, int chequeStatus) {
        // fromCallable defers the repository call until subscription, so the query runs on the I/O
        // scheduler and not on the calling thread.
        io.reactivex.Observable
                .fromCallable((Callable<TransferredChequesResponse>) () -> fetchTransferred(issuerRefId, chequeSource, chequeStatus))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) this::onLoadSubscribe)
                .doOnError(this::onError)
                .doOnComplete((io.reactivex.functions.Action) this::onLoadComplete)
                .subscribe(this::setTransferred);
    }

    public LiveData<TransferredChequesResponse> getTransferred() {
        return transferred;
    }

    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * handles them, observers see only the last one.
     */
    private void setTransferred(TransferredChequesResponse transferred) {
        this.transferred.postValue(transferred);
    }

    private void onLoadComplete() {
        loading.postValue(false);
    }

    private void onError(Throwable e) {
        loading.postValue(false);
    }

    private void onLoadSubscribe(io.reactivex.disposables.Disposable disposable) {
        loading.postValue(true);
    }

    /**
     * The three arguments are handed to the repository in the order loadTransferred passes them.
     */
    private TransferredChequesResponse fetchTransferred(String acn, int dateType, int fxType) {
        return repository.getTransferredCheques(acn, dateType, fxType);
    }
}
