/*
 * A thin ViewModel that forwards card statement requests to BankCardRepository and returns its
 * LiveData unchanged, so request status travels inside the LiveResponse.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BankCardRepository;

public class CardStatementsViewModel extends ViewModel {

    private BankCardRepository repository;

    public CardStatementsViewModel(BankCardRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a fresh repository request, and callers must observe the returned LiveData
     * to get the result.
     */
    public LiveData<LiveResponse<CardStatementsResponse>> loadStatements(String token, String fromDate, String toDate, String debitCard) {
        return repository.getCardStatements(token, fromDate, toDate, debitCard);
    }
}
