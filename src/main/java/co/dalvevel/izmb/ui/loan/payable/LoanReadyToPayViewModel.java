/*
 * Loads ready-to-pay loans from LoanRepository off the main thread and exposes two LiveData
 * values: a loading flag and the latest response. loadLoans is the only entry point, and each call
 * starts a new subscription of its own. The flag is set true on subscribe and false when the load
 * ends with either a result or an error.
 */
package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LoanReadyToPayViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<ReadyToPayLoansResponse> response = new MutableLiveData<>();
    private LoanRepository loanService;

    public LoanReadyToPayViewModel(LoanRepository loanService) {
        this.loanService = loanService;
    }

    /**
     * A blocking repository call, run only from the callable in loadLoans, so it executes on the
     * io scheduler.
     */
    private ReadyToPayLoansResponse fetchLoans() {
        return loanService.getReadyToPayLoans();
    }

    /**
     * doOnSubscribe runs on the thread that calls subscribe, and setValue needs the main thread,
     * so loadLoans must be called from the main thread.
     */
    private void setLoadingTrue(Disposable disposable) {
        loading.setValue(Boolean.TRUE);
    }

    /**
     * On error only the loading flag is reset; the response LiveData keeps its previous value, so
     * observers keep the old list.
     */
    private void onLoadError(Throwable ignored) {
        loading.setValue(Boolean.FALSE);
    }

    private void setLoadingFalse() {
        loading.setValue(Boolean.FALSE);
    }

    private void setResponse(ReadyToPayLoansResponse responses) {
        response.setValue(responses);
    }

    /**
     * observeOn comes before the error, finally and result hooks, so all of them run on the main
     * thread where setValue is allowed; subscribeOn moves fetchLoans to the io pool.
     */
    public void loadLoans() {
        io.reactivex.Observable.fromCallable(this::fetchLoans)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::setLoadingTrue)
                .doOnError(this::onLoadError)
                .doFinally(this::setLoadingFalse)
                .subscribe(this::setResponse, this::onLoadError);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<ReadyToPayLoansResponse> getResponse() {
        return response;
    }
}
