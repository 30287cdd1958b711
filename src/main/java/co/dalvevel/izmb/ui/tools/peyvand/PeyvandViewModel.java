/*
 * Passes the peyvand screens' card operations through to CardRepository and returns each call's
 * LiveData unchanged, so the activities observe progress and results themselves. Registering takes
 * two steps: initRegisterCard gives a reference and possibly a mobile, then verifyCard sends that
 * reference with either the user's code or null. The view model holds no state except the
 * repository.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.CardRepository;

public class PeyvandViewModel extends ViewModel {

    private final CardRepository repository;

    public PeyvandViewModel(CardRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<InitRegisterCardResponse>> initRegisterCard(String cardNumber, String requestId) {
        return repository.initRegisterCard(cardNumber, requestId);
    }

    public LiveData<LiveResponse<InquiryResponse>> inquireCards() {
        return repository.inquire();
    }

    /**
     * code is null when registering without verification. reference is the one returned by
     * initRegisterCard.
     */
    public LiveData<LiveResponse<BasicResponse>> verifyCard(String cardNumber, String code, String requestId, String reference) {
        return repository.registerCard(cardNumber, code, requestId, reference);
    }

    public LiveData<LiveResponse<BasicResponse>> removeCard(String cardId) {
        // Removal goes through unregisterCards with a single card id.
        return repository.unregisterCards(cardId);
    }

}
