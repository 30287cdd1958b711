/*
 * Exposes Peyvand card inquiry, card removal, registration start and card registration to the UI
 * by handing each call straight to PeyvandRepository. It returns the repository's LiveData
 * unchanged and keeps no state apart from the repository reference.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.repository.PeyvandRepository;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

public class PeyvandCardsViewModel extends ViewModel {
    private final PeyvandRepository repository;

    public PeyvandCardsViewModel(PeyvandRepository repository) {
        this.repository = repository;
    }

    /**
     * The view model keeps no copy of the LiveData a call returns, so the caller has to observe
     * the object returned by each call.
     */
    public LiveData<LiveResponse<InquiryResponse>> inquiryCards() {
        return repository.inquiryCards();
    }

    public LiveData<LiveResponse<BasicResponse>> removeCard(String accountNumber) {
        return repository.removeCard(accountNumber);
    }

    public LiveData<LiveResponse<BasicResponse>> registerCard(String accountNumber, String phoneNumber, String nationalCode, String birthDate) {
        return repository.registerCard(accountNumber, phoneNumber, nationalCode, birthDate);
    }

    public LiveData<LiveResponse<InitRegisterCardResponse>> initRegisterCard(String accountNumber, String phoneNumber) {
        return repository.initRegisterCard(accountNumber, phoneNumber);
    }
}
