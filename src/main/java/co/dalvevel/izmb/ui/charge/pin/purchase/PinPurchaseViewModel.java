/*
 * Exposes pin purchasing to the UI as LiveData by passing each call to PinPurchaseRepository
 * unchanged: listing options, buying by card with a one-time code, and buying by deposit.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.PinPurchaseRepository;
import co.dalvevel.izmb.repository.UserStore;

public class PinPurchaseViewModel extends ViewModel {

    private final PinPurchaseRepository repository;

    public PinPurchaseViewModel(PinPurchaseRepository repository, UserStore store) {
        this.repository = repository;
    }

    /**
     * Arguments reach purchaseByCard in the same order; this path differs from purchaseWithWallet
     * only by the otp and otpId pair.
     */
    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseWithCard(String pin1, String pin2, String amount, String destination, String operator,
                                                                        String otp, String otpId) {
        return repository.purchaseByCard(pin1, pin2, amount, destination, operator, otp, otpId);
    }

    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseWithWallet(String pin1, String pin2, String amount, String destination, String operator) {
        return repository.purchaseByDeposit(pin1, pin2, amount, destination, operator);
    }

    public LiveData<LiveResponse<PinOptionsResponse>> getOptions() {
        return repository.getPinOptions();
    }
}
