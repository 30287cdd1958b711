package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.repository.LoanService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LoanReadyToPayViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<ReadyToPayLoansResponse> response = new MutableLiveData<>();
    private LoanService loanRepository;

    public LoanReadyToPayViewModel(LoanService loanRepository) {
        this.loanRepository = loanRepository;
    }

    private ReadyToPayLoansResponse fetchLoans() {
        return loanRepository.getReadyToPayLoans();
    }

    private void setLoadingTrue(Disposable disposable) {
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
        io.reactivex.Observable.e(this::fetchLoans)
                .j(io.reactivex.schedulers.Schedulers.a())
                .f(AndroidSchedulers.a())
                .d(this::setLoadingTrue)
                .c(this::onLoadError)
                .b(this::setLoadingFalse)
                .g(this::setResponse);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<ReadyToPayLoansResponse> getResponse() {
        return response;
    }
}
