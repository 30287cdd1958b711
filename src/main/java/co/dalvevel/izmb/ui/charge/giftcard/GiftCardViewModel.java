/*
 * Gives the charge fragment its two network calls. initGiftCard returns the txSerial and traceCode
 * that the fragment keeps, and purchaseGiftCard sends them back together with the card secrets.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.GiftCardRepository;

/**
 * Pass-through to GiftCardRepository with no state of its own. Each call returns the repository's
 * LiveData for that single request.
 */
public class GiftCardViewModel extends ViewModel {

    private GiftCardRepository repository;

    public GiftCardViewModel(GiftCardRepository repository) {
        this.repository = repository;
    }

    /**
     * amount is a long that the fragment parses from the amount field's text.
     */
    public LiveData<LiveResponse<InitGiftCardResponse>> initGiftCard(String destination, long amount) {
      return repository.initGiftCard(destination, amount);
    }

    /**
     * source is a deposit number, and is an empty string when nothing was selected.
     */
    public LiveData<LiveResponse<PurchaseGiftCardResponse>> purchaseGiftCard(String source, String txSerial, String traceCode, String internetPassword, String cvv2, String expDate) {
        return repository.purchaseGiftCard(source, txSerial, traceCode, internetPassword, cvv2, expDate);
    }

}
