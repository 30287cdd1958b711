package co.dalvevel.izmb.ui.cheque.transfered;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.ViewModel;

import b.b.d.d_2;

import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.repository.ChequeRepository;

import java.util.concurrent.Callable;

/**
 * One request type with one busy flag. Overlapping loadTransferred calls share it, so an earlier
 * call finishing clears it while a later one is still running.
 */
public class ChequeTransferredViewModel extends ViewModel {

    private final o<Boolean> loading = new o<>();
    private o<TransferredChequesResponse> transferred = new o<>();

    private ChequeRepository repository;

    public ChequeTransferredViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    // loading is set on subscribe and cleared on error or completion
    public void loadTransferred(String issuerRefId, int chequeSource, int chequeStatus) {
        b.b.b_2
                .a((Callable<TransferredChequesResponse>) () -> fetchTransferred(issuerRefId, chequeSource, chequeStatus))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a((d_2<b.b.b.b_2>) this::onLoadSubscribe)
                .b(this::onError)
                .a((b.b.d.a_2) this::onLoadComplete)
                .c(this::setTransferred);
    }

    public LiveData<TransferredChequesResponse> getTransferred() {
        return transferred;
    }

    private void setTransferred(TransferredChequesResponse transferred) {
        this.transferred.b(transferred);
    }

    private void onLoadComplete() {
        loading.b(false);
    }

    /**
     * The Throwable is discarded. On failure transferred keeps its last value, and only loading
     * changes.
     */
    private void onError(Throwable e) {
        loading.b(false);
    }

    private void onLoadSubscribe(b.b.b.b_2 disposable) {
        loading.b(true);
    }

    /**
     * Arguments map by position: issuerRefId, chequeSource and chequeStatus from loadTransferred
     * arrive as acn, dateType and fxType.
     */
    private TransferredChequesResponse fetchTransferred(String acn, int dateType, int fxType) {
        return repository.getTransferredCheques(acn, dateType, fxType);
    }
}
