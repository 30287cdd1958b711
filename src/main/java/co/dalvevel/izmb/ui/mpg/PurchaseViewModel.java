/*
 * Gives the payment screen two gateway requests, a purchase and a purchase-info lookup, by handing
 * every argument straight to PurchaseRepository.
 */
package co.dalvevel.izmb.ui.mpg;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.repository.PurchaseRepository;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * Keeps no state of its own. Each method returns the LiveData that PurchaseRepository creates for
 * that request.
 */
public class PurchaseViewModel extends ViewModel {

    private PurchaseRepository paymentRepository;

    /**
     * The repository is supplied by whoever builds the view model and is used for every request;
     * nothing else is kept.
     */
    public PurchaseViewModel(PurchaseRepository paymentRepository) {
        this.paymentRepository = paymentRepository;
    }

    /**
     * All ten strings go to the repository unchanged and in the same order; amount, date and time
     * stay text and are neither parsed nor checked here.
     */
    public LiveData<LiveResponse<PurchaseResponse>> purchase(String username,
                                                             String password,
                                                             String userId,
                                                             String orderId,
                                                             String amount,
                                                             String localDate,
                                                             String localTime,
                                                             String additionalData,
                                                             String callbackUrl,
                                                             String payerId) {
        return paymentRepository.purchase(username, password, userId, orderId, amount, localDate,
                localTime, additionalData, callbackUrl, payerId);
    }

    /**
     * The same username and password pair as purchase, and nothing more, is forwarded.
     */
    public LiveData<LiveResponse<PurchaseInfoResponse>> getPurchaseInfo(String username, String password) {
        return paymentRepository.getPurchaseInfo(username, password);
    }
}
