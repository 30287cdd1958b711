package co.dalvevel.izmb.ui.loan.pay;

import android.annotation.SuppressLint;

import androidx.lifecycle.x;

import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.repository.LoanService;

import j.a.e.b.a;
import j.a.f.b;

/**
 * Wraps each service payment call and reports through loading and payResponse. Loading becomes
 * true on start and false on failure or finish.
 */
public class LoanPayViewModel extends x {
    private LoanService loanService;
    private final androidx.lifecycle.p<Boolean> loading = new androidx.lifecycle.p<>();
    /**
     * Both payment paths write here, so one observer in the activity handles deposit and card
     * results alike.
     */
    private androidx.lifecycle.p<PayLoanResponse> payResponse = new androidx.lifecycle.p<>();

    public LoanPayViewModel(LoanService loanService) {
        this.loanService = loanService;
    }

    @SuppressLint("CheckResult")
    public void payFromDeposit(String loan, long amount, String deposit, String txPass) {
        j.a.b.e(() -> payLoanFromDeposit(loan, amount, deposit, txPass))
                .j(j.a.k.a.a())
                .f(a.a())
                .d(x -> onPayStarted(x))
                .c(x -> onPayFailed(x))
                .b(() -> onPayFinished())
                .g(x -> onPaySucceeded(x));
    }

    @SuppressLint("CheckResult")
    public void payByCard(String loan, long amount, String deposit, String internetPassword, String expirationDate, String cvv2) {
        j.a.b.e(() -> payLoanByCard(loan, amount, deposit, internetPassword, expirationDate, cvv2))
                .j(j.a.k.a.a())
                .f(a.a())
                .d(x -> onCardPayStarted(x))
                .c(x -> onCardPayFailed(x))
                .b(() -> onCardPayFinished())
                .g(x -> onCardPaySucceeded(x));
    }

    private PayLoanResponse payLoanFromDeposit(String loan, long amount, String deposit, String txPass) {
        return loanService.payLoanByDeposit(loan, amount, deposit, txPass);
    }

    private PayLoanResponse payLoanByCard(String loan, long amount, String deposit, String internetPassword, String expirationDate, String cvv2) {
        return loanService.payLoanByCard(loan, amount, deposit, internetPassword, expirationDate, cvv2);
    }

    private void onPayStarted(b x) {
        loading.m(true);
    }

    /**
     * A failure only clears loading. payResponse gets no value, so no receipt or message follows a
     * thrown error.
     */
    private void onPayFailed(Throwable x) {
        loading.m(false);
    }

    private void onPayFinished() {
        loading.m(false);
    }

    private void onPaySucceeded(PayLoanResponse r) {
        payResponse.m(r);
    }

    private void onCardPayStarted(b x) {
        loading.m(true);
    }

    /**
     * As with deposit payments, a thrown error only clears loading and leaves payResponse
     * unchanged.
     */
    private void onCardPayFailed(Throwable x) {
        loading.m(false);
    }

    private void onCardPayFinished() {
        loading.m(false);
    }

    private void onCardPaySucceeded(PayLoanResponse r) {
        payResponse.m(r);
    }

    public androidx.lifecycle.p<Boolean> getLoading() {
        return loading;
    }

    public androidx.lifecycle.p<PayLoanResponse> getPayResponse() {
        return payResponse;
    }
}
