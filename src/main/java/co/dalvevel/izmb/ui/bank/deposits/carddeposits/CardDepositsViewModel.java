package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BankCardRepository;

/**
 * Passes calls straight to BankCardRepository. With remove true the deposit is unlinked from the
 * card; with false it is linked.
 */
public class CardDepositsViewModel extends ViewModel {

    private BankCardRepository repository;

    public CardDepositsViewModel(BankCardRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<CardDepositsResponse>> getCardDeposits(String pan) {
        return this.repository.getCardDeposits(pan);
    }

    public LiveData<LiveResponse<BasicResponse>> setDepositState(String pan, String depositNumber, boolean remove) {
        return this.repository.updateCardDeposit(pan, depositNumber, remove);
    }
}
