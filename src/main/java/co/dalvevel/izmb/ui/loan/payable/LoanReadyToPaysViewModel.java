/*
 * Loads the loans that are ready to pay off the main thread and publishes them through two
 * LiveData fields. loadingState goes true on subscribe and false on completion or error, and
 * readyToPayResult receives the response. Callers observe both getters and start a load with
 * loadReadyToPay.
 */
package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Consumer;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import java.util.concurrent.Callable;

public class LoanReadyToPaysViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<ReadyToPayLoansResponse> readyToPayResult = new MutableLiveData<>();

    private LoanRepository loanRepository;


    public LoanReadyToPaysViewModel(LoanRepository loanRepository) {
        this.loanRepository = loanRepository;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<ReadyToPayLoansResponse> getReadyToPayResult() {
        return readyToPayResult;
    }

    public void loadReadyToPay()  {

        // The repository call runs on the io scheduler and the callbacks run on the main thread.
        // Because onNext comes before onComplete, the result is posted before loading turns false.
        // In RxJava 2 a null response becomes an error, so in that case nothing is posted to
        // readyToPayResult.
        io.reactivex.Observable.fromCallable((Callable<ReadyToPayLoansResponse>) this::fetchReadyToPayLoans)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable -> onSubscribe(disposable))
                .doOnError(t -> onError(t))
                .doOnComplete((io.reactivex.functions.Action) () -> onComplete())
                .subscribe(r -> onResult(r));
    }


    private void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        loadingState.postValue(true);
    }

    private void onResult(ReadyToPayLoansResponse r) {
        readyToPayResult.postValue(r);
    }

    private void onError(Throwable t) {
        loadingState.postValue(false);
    }

    private void onComplete() {
        loadingState.postValue(false);
    }

    private  ReadyToPayLoansResponse fetchReadyToPayLoans() {
        return loanRepository.getReadyToPayLoans();
    }
}
