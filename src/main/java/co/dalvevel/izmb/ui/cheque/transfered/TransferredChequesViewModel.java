package co.dalvevel.izmb.ui.cheque.transfered;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.x;

import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.repository.ChequeService;

import j.a.e.b.a;
import j.a.f.b;

/**
 * Loads one page of transferred cheques and exposes the loading flag and the last response for
 * observers to watch.
 */
public class TransferredChequesViewModel extends x {
    private final p<Boolean> loading = new p<>();
    private p<TransferredChequesResponse> result = new p<>();
    private ChequeService chequeService;

    public TransferredChequesViewModel(ChequeService chequeService) {
        this.chequeService = chequeService;
    }

    private TransferredChequesResponse fetchCheques(String customerId, int page, int pageSize) {
        return chequeService.getTransferredCheques(customerId, page, pageSize);
    }

    /**
     * Loading gets true when the fetch starts; both onError and onComplete give it false, so a
     * failed fetch also ends it.
     */
    private void onSubscribe(b b) {
        loading.m(true);
    }

    private void onError(Throwable t) {
        loading.m(false);
    }

    private void onComplete() {
        loading.m(false);
    }

    /**
     * Only a successful fetch touches result; after an error it keeps the previous response.
     */
    private void onSuccess(TransferredChequesResponse response) {
        result.m(response);
    }

    public void loadCheques(String customerId, int page, int pageSize) {
        // Fetch in the background and deliver the result on the main thread
        j.a.b.e(() -> fetchCheques(customerId, page, pageSize))
                .j(j.a.k.a.a())
                .f(a.a())
                .d(this::onSubscribe)
                .c(this::onError)
                .b(this::onComplete)
                .g(this::onSuccess);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<TransferredChequesResponse> getResult() {
        return result;
    }
}
