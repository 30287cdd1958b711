/*
 * Loads transfer limits for a deposit off the main thread and publishes progress and result
 * through limitsLiveData. loadLimits decides whether to fetch; fetchLimits runs on an io thread,
 * first posting an in-progress state and then returning the repository result, which the
 * subscriber posts.
 */
package co.dalvevel.izmb.ui.transfer.limits;

import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.viewmodel.DisposableViewModel;
import co.dalvevel.izmb.repository.TransferRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TransferLimitsViewModel extends DisposableViewModel {
    public final MutableLiveData<LiveResponse<TransferLimitsResponse>> limitsLiveData = new MutableLiveData<>();
    private final TransferRepository transferRepository;
    private String lastRequestedId = null;

    public TransferLimitsViewModel(TransferRepository transferRepository) {
        this.transferRepository = transferRepository;
    }

    private LiveResponse fetchLimits(String depositNumber) {
        limitsLiveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        return transferRepository.getTransferLimits(depositNumber);
    }

    public void loadLimits(String depositNumber) {
        // Calls made while a load is in progress are dropped.
        if (limitsLiveData.getValue() != null && limitsLiveData.getValue().isInProgress())
            return;
        // Same deposit already loaded: publish the cached result again
        if (limitsLiveData.getValue() != null && limitsLiveData.getValue().isSucceeded() && lastRequestedId != null && lastRequestedId.equals(depositNumber)) {
            limitsLiveData.postValue(limitsLiveData.getValue());
            return;
        }

        // Recorded before the fetch; the cache check also requires a succeeded result, so a failed
        // load for the same deposit is fetched again.
        lastRequestedId = depositNumber;
        // The subscription is registered through addDisposable so the base view model tracks it.
        addDisposable(
        Observable.fromCallable(() -> fetchLimits(depositNumber)).subscribeOn(Schedulers.io()).subscribe(limitsLiveData::postValue));
    }
}
