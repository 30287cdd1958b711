package co.dalvevel.izmb.ui.transfer.auto;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.o;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.repository.TransferRepository;

import java.util.concurrent.Callable;

/**
 * Loads one auto transfer's details and publishes them along with a progress flag.
 */
public class AutoTransferDetailsViewModel extends ViewModel {

    private TransferRepository transferRepository;
    private final o<Boolean> progress = new o<>();
    private o<AutoTransferDetailResponse> detailResult = new o<>();


    public AutoTransferDetailsViewModel(TransferRepository transferRepository) {
        this.transferRepository = transferRepository;
    }

    private void showProgress(b.b.b.b_2 disposable) {
        progress.b(true);
    }

    private void publishDetail(AutoTransferDetailResponse result) {
        detailResult.b(result);
    }

    private void hideProgressOnError(Throwable throwable) {
        progress.b(false);
    }

    private AutoTransferDetailResponse fetchDetail(String id, int attempt, int pagesize) {
        return transferRepository.getAutoTransferDetails(id, attempt, pagesize);
    }

    private void hideProgressAfterFetch() {
        progress.b(false);
    }

    public o<Boolean> getProgress() {
        return progress;
    }

    /**
     * Arguments shift by position: pageIndex goes into fetchDetail's attempt slot and attemptId
     * into its pagesize slot. The repository receives them in that order.
     */
    public void loadDetail(String requestId, int pageIndex, int attemptId) {

        b.b.b_2.a((Callable<AutoTransferDetailResponse>) () -> fetchDetail(requestId, pageIndex, attemptId))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a((b.b.d.d_2<b.b.b.b_2>) disposable -> showProgress(disposable))
                .b(throwable -> hideProgressOnError(throwable))
                .a((b.b.d.a_2) () -> hideProgressAfterFetch())
                .c(result -> publishDetail(result));
    }

    public o<AutoTransferDetailResponse> getDetailResult() {
        return detailResult;
    }
}
