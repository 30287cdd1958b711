/*
 * Runs loan payments off the main thread and reports them through two LiveData fields the activity
 * observes. Both pay methods build the same RxJava chain: the repository call runs on the io
 * scheduler, results return on the main thread, loading turns true on subscribe and false on error
 * or completion, and a success value goes to payResponse. Errors are swallowed by an empty
 * consumer, so a failed call only clears loading and leaves payResponse unchanged.
 */
package co.dalvevel.izmb.ui.loan.pay;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LoanPayViewModel extends ViewModel {
    private LoanRepository loanService;
    private final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    /**
     * One stream shared by deposit and card payments, so the activity handles both results the
     * same way.
     */
    private androidx.lifecycle.MutableLiveData<PayLoanResponse> payResponse = new androidx.lifecycle.MutableLiveData<>();

    public LoanPayViewModel(LoanRepository loanService) {
        this.loanService = loanService;
    }

    /**
     * Lint is silenced because the Disposable returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    public void payFromDeposit(String loan, long amount, String deposit, String txPass) {
        // setValue needs the main thread; onSubscribe fires on the thread calling this method, the
        // activity's main thread, while later events arrive there through observeOn.
        io.reactivex.Observable.fromCallable(() -> payLoanFromDeposit(loan, amount, deposit, txPass))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> onPayStarted(x))
                .doOnError(x -> onPayFailed(x))
                .doFinally(() -> onPayFinished())
                .subscribe(x -> onPaySucceeded(x), x -> { });
    }

    @SuppressLint("CheckResult")
    public void payByCard(String loan, long amount, String deposit, String internetPassword, String expirationDate, String cvv2) {
        io.reactivex.Observable.fromCallable(() -> payLoanByCard(loan, amount, deposit, internetPassword, expirationDate, cvv2))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> onCardPayStarted(x))
                .doOnError(x -> onCardPayFailed(x))
                .doFinally(() -> onCardPayFinished())
                .subscribe(x -> onCardPaySucceeded(x), x -> { });
    }

    private PayLoanResponse payLoanFromDeposit(String loan, long amount, String deposit, String txPass) {
        return loanService.payLoanByDeposit(loan, amount, deposit, txPass);
    }

    private PayLoanResponse payLoanByCard(String loan, long amount, String deposit, String internetPassword, String expirationDate, String cvv2) {
        return loanService.payLoanByCard(loan, amount, deposit, internetPassword, expirationDate, cvv2);
    }

    private void onPayStarted(Disposable x) {
        loading.setValue(true);
    }

    /**
     * On error, doOnError sets loading false here and doFinally then sets it false again.
     */
    private void onPayFailed(Throwable x) {
        loading.setValue(false);
    }

    private void onPayFinished() {
        loading.setValue(false);
    }

    private void onPaySucceeded(PayLoanResponse r) {
        payResponse.setValue(r);
    }

    private void onCardPayStarted(Disposable x) {
        loading.setValue(true);
    }

    private void onCardPayFailed(Throwable x) {
        loading.setValue(false);
    }

    private void onCardPayFinished() {
        loading.setValue(false);
    }

    private void onCardPaySucceeded(PayLoanResponse r) {
        payResponse.setValue(r);
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public androidx.lifecycle.MutableLiveData<PayLoanResponse> getPayResponse() {
        return payResponse;
    }
}
