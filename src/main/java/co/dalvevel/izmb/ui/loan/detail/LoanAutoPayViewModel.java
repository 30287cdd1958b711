/*
 * Holds the state of a loan auto-payment request for a screen. submitAutoPayment runs the
 * repository call on an IO thread, then sets the loading flag and publishes the response on the
 * main thread. Observers read loading and autoPayment; the composite disposable collects each
 * running request so onCleared can dispose them together.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoanAutoPayViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading;
    private MutableLiveData<LoanAutoPaymentResponse> autoPayment;
    private LoanRepository loanService;
    /**
     * Collects every subscription made by submitAutoPayment so that onCleared can stop them all at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoanAutoPayViewModel(LoanRepository api) {
        loading = new MutableLiveData<>();
        autoPayment = new MutableLiveData<>();
        this.loanService = api;
    }

    private LoanAutoPaymentResponse fetchAutoPayment(String loanId, String accountNumber) {
        return loanService.autoPayLoan(loanId, accountNumber);
    }

    /**
     * Runs on the thread that calls submitAutoPayment, because doOnSubscribe sits below
     * subscribeOn; setValue there means the caller must be the main thread.
     */
    private void showLoading(Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * On failure the flag drops to false here and again in hideLoading through doFinally;
     * autoPayment keeps whatever value it held before.
     */
    private void onError(Throwable throwable) {
        loading.setValue(false);
    }

    private void hideLoading() {
        loading.setValue(false);
    }

    private void onAutoPaymentLoaded(LoanAutoPaymentResponse response) {
        autoPayment.setValue(response);
    }

    /**
     * Each call starts a separate request and adds it to disposables; if calls overlap,
     * autoPayment ends with the response of whichever request finishes last. Errors are swallowed
     * by the empty consumer after the loading flag is cleared.
     */
    public void submitAutoPayment(String loanId, String accountNumber) {
        // Runs the request off the caller's thread and publishes the result on the main thread
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchAutoPayment(loanId, accountNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnError(this::onError)
                .doFinally(this::hideLoading)
                .subscribe(this::onAutoPaymentLoaded, throwable -> { }));
    }

    public MutableLiveData<LoanAutoPaymentResponse> getAutoPayment() {
        return autoPayment;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    protected void onCleared() {
        // clear disposes the running requests but leaves the container usable, unlike dispose.
        disposables.clear();
        super.onCleared();
    }
}
