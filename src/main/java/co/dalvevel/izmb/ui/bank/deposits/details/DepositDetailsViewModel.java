/*
 * Gives the two detail activities their data by forwarding each call to one of five repositories;
 * it keeps no state of its own. Account, card and widget lists come back as LiveData for
 * lifecycle-bound observation, while bank, section list and login state are read synchronously.
 * AccountDetailsActivity uses getAccount and getWidgets; CardDetailsActivity uses getCard and
 * getWidgetsOfSection.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.DepositRepository;
import co.dalvevel.izmb.repository.WidgetRepository;

import java.util.List;

public class DepositDetailsViewModel extends ViewModel {
    private final BankRepository bankRepository;
    private final AccountRepository authRepository;
    private final DepositRepository accountRepository;
    private final BankCardRepository cardRepository;
    private final WidgetRepository sectionRepository;

    /**
     * Argument order matters: the second argument is the AccountRepository behind isLoggedIn, and
     * the third is the DepositRepository behind getAccount.
     */
    public DepositDetailsViewModel(BankRepository bankRepository, AccountRepository authRepository, DepositRepository accountRepository, BankCardRepository cardRepository, WidgetRepository sectionRepository) {
        this.bankRepository = bankRepository;
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
        this.cardRepository = cardRepository;
        this.sectionRepository = sectionRepository;
    }

    /**
     * Served by the DepositRepository held in accountRepository.
     */
    public LiveData<BankAccount> getAccount(long id) {
        return accountRepository.getAccountLiveData(id);
    }

    /**
     * Deposit-side widgets of a section, looked up by section id; the section must be non-null.
     */
    public LiveData<List<Widget>> getWidgets(Section section) {
        return sectionRepository.getSectionDepositWidgets(section.getId(), true);
    }

    public Bank getBank(long id) {
        return bankRepository.getBankById(id);
    }

    public LiveData<BankCard> getCard(long id) {
        return cardRepository.observeCardById(id);
    }

    /**
     * Card-side counterpart of getWidgets, also looked up by section id.
     */
    public LiveData<List<Widget>> getWidgetsOfSection(Section section) {
        return sectionRepository.getSectionCardWidgets(section.getId(), true);
    }

    /**
     * Callers index 0 and 1 directly, so at least two sections must be returned.
     */
    public List<Section> getSections() {
        return sectionRepository.getAllSections();
    }

    /**
     * Logged in means the AccountRepository in authRepository reports a customer.
     */
    public boolean isLoggedIn() {
        return authRepository.hasCustomer();
    }
}
