/*
 * Exposes the card-transfer operations that CardDestinationHolderActivity and CardInfoActivity
 * use, and holds no state beyond two repositories. The owner lookup and the transfer go to
 * TransferRepository, which also answers the cooldown questions; the OTP request goes to
 * BankCardRepository. Each network method returns the repository's LiveData unchanged for the
 * activity to observe. The flow runs fetchDestinationOwner, optionally requestCardOtp, then
 * submitCardTransfer with the lookup's reference code.
 */
package co.dalvevel.izmb.ui.transfer.card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.TransferRepository;

public class CardTransferViewModel extends ViewModel {
    /**
     * Serves the owner lookup, the transfer, and the cooldown values used by CardInfoActivity's
     * accept check.
     */
    private final TransferRepository repository;
    /**
     * Used only for the one-time password request.
     */
    private final BankCardRepository otpRepository;

    public CardTransferViewModel(TransferRepository repository, BankCardRepository otpRepository) {
        this.repository = repository;
        this.otpRepository = otpRepository;
    }

    /**
     * Arguments pass through in the same order; the destination here is the OtpDescription value
     * the activity supplies.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(
            String sourceCardNumber
            ,String expirationDate
            ,String cvv2
            ,String destination
            ,String amount
            , CardOTPPasswordType otpPasswordType) {
        return this.otpRepository.requestCardOtpFull(sourceCardNumber, expirationDate, cvv2, destination, amount, otpPasswordType);
    }

    /**
     * isAccount tells the repository whether destinationAccount is an account or a card;
     * referenceCode comes from the earlier owner lookup.
     */
    public LiveData<LiveResponse<TransferResponse>> submitCardTransfer(String sourceCardNumber, String internetPassword, String expirationDate, String cvv2, boolean isAccount, String destinationAccount, String amount, String description, String referenceCode, String destinationHolder) {
        return this.repository.transferByCard(
                sourceCardNumber, internetPassword, expirationDate, cvv2
                , isAccount
                , destinationAccount, amount, description, referenceCode, destinationHolder);
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> fetchDestinationOwner(String sourceCardNumber, String internetPassword, String expirationDate, String cvv2, boolean isAccount, String destinationAccount) {
        return this.repository.getDestinationOwnerByCard(
                sourceCardNumber, internetPassword, expirationDate, cvv2
                , isAccount
                , destinationAccount);
    }

    /**
     * Returns the repository's cooldown seconds, which CardInfoActivity shows in its timer dialog
     * when isTransferAllowed is false.
     */
    public long getTransferLimit() {
        return repository.getCooldownSeconds();
    }

    public boolean isTransferAllowed() {
        return repository.isCooldownFinished();
    }

    /**
     * Delegates to the static BankCard.isValidCardNumber check.
     */
    public boolean isValidCardNumber(String number) {
        return BankCard.isValidCardNumber(number);
    }
}
