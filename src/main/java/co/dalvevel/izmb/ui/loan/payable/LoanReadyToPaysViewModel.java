package co.dalvevel.izmb.ui.loan.payable;

import android.arch.lifecycle.o;
import android.arch.lifecycle.ViewModel;

import b.b.d.d_2;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import java.util.concurrent.Callable;

/**
 * Exposes loadingState and readyToPayResult, both filled by loadReadyToPay.
 */
public class LoanReadyToPaysViewModel extends ViewModel {

    private final o<Boolean> loadingState = new o<>();
    private o<ReadyToPayLoansResponse> readyToPayResult = new o<>();

    private LoanRepository loanRepository;


    public LoanReadyToPaysViewModel(LoanRepository loanRepository) {
        this.loanRepository = loanRepository;
    }

    public o<Boolean> getLoadingState() {
        return loadingState;
    }

    public o<ReadyToPayLoansResponse> getReadyToPayResult() {
        return readyToPayResult;
    }

    public void loadReadyToPay()  {

        // The repository call runs only when the chain executes, and every call repeats the
        // request.
        b.b.b_2.a((Callable<ReadyToPayLoansResponse>) this::fetchReadyToPayLoans)
                .b(b.b.g.a_2.a()).a(b.b.a.b.a_2.a())
                .a((d_2<b.b.b.b_2>) b1 -> onSubscribe(b1))
                .b(t -> onError(t))
                .a((b.b.d.a_2) () -> onComplete())
                .c(r -> onResult(r));
    }


    /**
     * Sets loading to true. onComplete and onError both set it back to false.
     */
    private void onSubscribe(b.b.b.b_2 disposable) {
        loadingState.b(true);
    }

    private void onResult(ReadyToPayLoansResponse r) {
        readyToPayResult.b(r);
    }

    /**
     * readyToPayResult keeps its previous value on error.
     */
    private void onError(Throwable t) {
        loadingState.b(false);
    }

    private void onComplete() {
        loadingState.b(false);
    }

    private  ReadyToPayLoansResponse fetchReadyToPayLoans() {
        return loanRepository.getReadyToPayLoans();
    }
}
