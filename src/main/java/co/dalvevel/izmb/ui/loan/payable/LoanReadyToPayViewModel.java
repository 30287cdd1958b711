package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.repository.LoanService;

import j.a.e.b.a;
import j.a.f.b;

public class LoanReadyToPayViewModel extends ViewModel {

    private final p<Boolean> loading = new p<>();
    private p<ReadyToPayLoansResponse> response = new p<>();
    private LoanService loanRepository;

    public LoanReadyToPayViewModel(LoanService loanRepository) {
        this.loanRepository = loanRepository;
    }

    private ReadyToPayLoansResponse fetchLoans() {
        return loanRepository.getReadyToPayLoans();
    }

    private void setLoadingTrue(b disposable) {
        loading.m(Boolean.TRUE);
    }

    private void onLoadError(Throwable ignored) {
        loading.m(Boolean.FALSE);
    }

    private void setLoadingFalse() {
        loading.m(Boolean.FALSE);
    }

    private void setResponse(ReadyToPayLoansResponse responses) {
        response.m(responses);
    }

    public void loadLoans() {
        j.a.b.e(this::fetchLoans)
                .j(j.a.k.a.a())
                .f(a.a())
                .d(this::setLoadingTrue)
                .c(this::onLoadError)
                .b(this::setLoadingFalse)
                .g(this::setResponse);
    }

    public p<Boolean> getLoading() {
        return loading;
    }

    public p<ReadyToPayLoansResponse> getResponse() {
        return response;
    }
}
