/*
 * Gives AddCardActivity a thin layer over the bank and card repositories: lookups by bank code,
 * card id and PAN, insert and update of a card row, and a server sync. Each method forwards
 * straight to one repository call and keeps no state of its own.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.ServerBankCard;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;

import java.util.ArrayList;
import java.util.List;

public class AddCardViewModel extends ViewModel {

    private final BankRepository bankRepository;
    private final BankCardRepository cardRepository;


    public AddCardViewModel(BankRepository bankRepository, BankCardRepository cardRepository) {
        this.bankRepository = bankRepository;
        this.cardRepository = cardRepository;
    }

    public Bank findBank(String code) {
        return bankRepository.getBankByCode(code);
    }

    public BankCard findCardById(long id) {
        return cardRepository.getCardById(id);
    }

    public BankCard findCardByPan(String pan) {
        return cardRepository.getCardByPan(pan);
    }

    /**
     * Returns the id the repository assigns to the inserted card, which AddCardActivity uses to
     * reload the card.
     */
    public long saveCard(BankCard card) {
        return cardRepository.insertCard(card);
    }

    /**
     * The single card is wrapped in a one-element list because the repository syncs a list. The
     * returned LiveData carries the server's card-list response.
     */
    public LiveData<LiveResponse<List<ServerBankCard>>> syncCard(BankCard card) {
        ArrayList<BankCard> items = new ArrayList<>();
        items.add(card);
        return cardRepository.syncCardsToServer(items);
    }

    public void updateCard(BankCard card) {
        cardRepository.updateCard(card);
    }
}
