package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.CardRepository2;

/**
 * Passes calls straight to CardRepository2. With remove true the deposit is unlinked from the
 * card; with false it is linked.
 */
public class CardDepositsViewModel extends ViewModel {

    private CardRepository2 repository;

    public CardDepositsViewModel(CardRepository2 repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<CardDepositsResponse>> getCardDeposits(String pan) {
        return this.repository.getCardDeposits(pan);
    }

    public LiveData<LiveResponse<BasicResponse>> setDepositState(String pan, String depositNumber, boolean remove) {
        return this.repository.updateCardDeposit(pan, depositNumber, remove);
    }
}
