/*
 * Backs the screens for a customer's deposits and cards. Most methods pass straight through to the
 * account, card, customer, bank and destination repositories. The reactive methods chain
 * MediatorLiveData. Each value of the observed customer rebuilds a deposit list from that
 * customer's accounts and cards, or rebuilds a card lookup. Destination lists start from saved
 * destinations and append deposits when the type is account or card. Card lookups blank the CVV2
 * of cards the current customer may not use.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.CardRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.CustomerRepository;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.util.PreferenceStore;
import co.dalvevel.izmb.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each call to getDepositsFiltered, getCard or loadDestinations builds new mediators, so callers
 * do not share one stream.
 */
public class BankAccountCardViewModel extends ViewModel {

    private PreferenceStore         preferences;
    private AccountRepository       accountRepository;
    private BankRepository          bankRepository;
    private CardRepository          cardRepository;
    /**
     * Destination lookups and saves go through this ClubRepository field.
     */
    private ClubRepository          destinationRepository;
    private CustomerRepository      customerRepository;

    public BankAccountCardViewModel(
            BankRepository bankRepository,
            CustomerRepository customerRepository,
            AccountRepository accountRepository,
            CardRepository cardRepository,
            ClubRepository destinationRepository,
            PreferenceStore preferences) {
        super();
        this.bankRepository = bankRepository;
        this.customerRepository = customerRepository;
        this.accountRepository = accountRepository;
        this.cardRepository = cardRepository;
        this.destinationRepository = destinationRepository;
        this.preferences = preferences;
    }

    public LiveData<List<Destination>> getDestinationsByType(int type) {
        return destinationRepository.getDestinationsByType(type);
    }

    public LiveData<LiveResponse<CardBalanceResponse>> getCardBalance(String cardNumber, String expire, String cvv2, String pin) {
        return cardRepository.getCardBalance(cardNumber, expire, cvv2, pin);
    }

    public LiveData<LiveResponse<BasicResponse>> submitTransfer(String cardNumber, String destination, String amount, String desc, String pin) {
        return cardRepository.submitTransfer(cardNumber, destination, amount, desc, pin);
    }

    /**
     * Passes false for withdrawableOnly, so every account of the customer is kept when accounts
     * are loaded.
     */
    public LiveData<List<Deposit>> getDeposits(boolean allAccounts, boolean allCards) {
        return getDepositsFiltered(allAccounts, allCards, false);
    }

    /**
     * The customer source is never removed; each new customer value runs
     * loadAccountsAndDeposits again on a fresh mediator and detaches the previous one.
     */
    public LiveData<List<Deposit>> getDepositsFiltered(
            boolean allAccounts,
            boolean allCards,
            boolean withdrawableOnly) {

        MediatorLiveData<List<Deposit>> data = new MediatorLiveData<>();
        LiveData<BankCustomer> forCustomer = accountRepository.observeCustomer();

        // Acts as a mutable holder the lambda can reach, since locals captured by lambdas must be
        // effectively final. The clear-then-add below keeps at most one entry in it.
        List<LiveData<List<Deposit>>> current = new ArrayList<>();
        data.addSource(forCustomer, customer -> {
            for (LiveData<List<Deposit>> old : current)
                data.removeSource(old);
            current.clear();
            // Once the earlier per-customer mediator is detached from data, nothing observes it
            // any more, so its inner sources stop delivering.
            MediatorLiveData<List<Deposit>> forThisCustomer = new MediatorLiveData<>();
            current.add(forThisCustomer);
            loadAccountsAndDeposits(allAccounts, forThisCustomer, withdrawableOnly, allCards, customer);
            data.addSource(forThisCustomer, data::setValue);
        });

        return data;
    }

    public Bank getBank(String bic) {
        return bankRepository.getBank(bic);
    }

    public BankCustomer getCustomer() {
        return customerRepository.getCustomer();
    }

    /**
     * Only type 0 selects an account; any other value falls through to the card lookup.
     */
    public Deposit getDeposit(long id, int type) {
        if (type == 0)
            return accountRepository.getAccount(id);
        return cardRepository.getCard(id);
    }

    public List<BankAccount> getAccounts(long accountId) {
        return accountRepository.getAccounts(accountId);
    }

    public List<BankOperation> getOperations(Operation operation) {
        return cardRepository.getOperations(operation);
    }

    public void updateCard(BankCard card) {
        cardRepository.updateCard(card);
    }

    public void addDestination(Destination destination) {
        destinationRepository.addDestination(destination);
    }

    public void updateDeposits(List<Deposit> deposits, Operation operation) {
        cardRepository.updateDeposits(deposits, operation);
    }

    public boolean canDoOperation(Deposit deposit, Operation operation) {
        return cardRepository.canDoOperation(deposit, operation);
    }

    public LiveData<List<Destination>> loadDestinations(int type) {
        MediatorLiveData<List<Destination>> data = new MediatorLiveData<>();
        LiveData<List<Destination>> savedDestinations = getDestinationsByType(type);

        data.addSource(savedDestinations, input -> populateDestinations(data, savedDestinations, type, input));

        return data;
    }

    private void populateDestinations(MediatorLiveData<List<Destination>> data, LiveData<List<Destination>> savedDestinations, int type, List<Destination> destinations) {
        // Removing the saved source on its first value makes the saved list a snapshot, so later
        // edits to saved destinations do not reach this mediator.
        data.removeSource(savedDestinations);
        // Copying into a new list turns a null saved list into an empty one.
        List<Destination> _destinations = new ArrayList<>();
        if (destinations != null)
            _destinations.addAll(destinations);

        if (type == DestinationType.ACCOUNT.getValue() || type == DestinationType.CARD.getValue()) {
            // Exactly one flag is true here. For example, type ACCOUNT gives getDeposits(true,
            // false), so only accounts are loaded and no cards.
            LiveData<List<Deposit>> deps = getDeposits(type == DestinationType.ACCOUNT.getValue(), type == DestinationType.CARD.getValue());
            // This deposit source stays attached. Each emission rebuilds from the same saved
            // snapshot, so saved entries never pile up across emissions.
            data.addSource(deps, deposits -> convertDepositsToDestinations(_destinations, data, deposits));
        } else {
            // Other types post just the saved list, with no deposits appended.
            data.postValue(_destinations);
        }
    }

    public LiveData<LiveResponse<UserDepositsResponse>> getUserDeposits(String nationalId) {
        return accountRepository.getUserDeposits(nationalId);
    }

    public LiveData<LiveResponse<BasicResponse>> submitCardRequest(String name, String family, String nationalId, String accountNumber) {
        return cardRepository.submitCardRequest(name, family, nationalId, accountNumber);
    }

    public BankAccount getAccount(long id) { return accountRepository.getAccount(id);}
    public LiveData<BankAccount> observeAccount(long id) { return accountRepository.observeAccount(id); }
    public LiveData<LiveResponse<DepositBalanceResponse>> getDepositBalance(String depositNumber) { return accountRepository.getDepositBalance(depositNumber);}
    public boolean isCustomerActive() { return customerRepository.isCustomerActive(); }

    public LiveData<List<BankCardListItem>> getCardListItems() {
        BankCustomer customer = getCustomer();
        // With no customer, a null CIF is passed on.
        return cardRepository.getCardListItems(customer != null ? customer.getCif() : null);
    }

    public LiveData<BankCard> getCard(String cardNumber) {
        MediatorLiveData<BankCard> data = new MediatorLiveData<>();
        LiveData<BankCustomer> forCustomer = accountRepository.observeCustomer();
        List<LiveData<BankCard>> current = new ArrayList<>();
        data.addSource(forCustomer, customer -> {
            for (LiveData<BankCard> old : current)
                data.removeSource(old);
            current.clear();
            MediatorLiveData<BankCard> forThisCustomer = new MediatorLiveData<>();
            current.add(forThisCustomer);
            loadCard(cardNumber, forThisCustomer, customer);
            data.addSource(forThisCustomer, data::setValue);
        });
        return data;
    }

    public List<BankCardListItem> getCardItems(long cardId) { return cardRepository.getCardItems(cardId); }
    public BankCard findCard(long cardId) { return cardRepository.getCard(cardId); }
    public LiveData<BankCard> observeCard(long lo) { return cardRepository.observeCard(lo); }
    public boolean isCardUpdated() { return preferences.getBoolean("CardUpdated", true); }
    public LiveData<List<Destination>> getDestinations() { return destinationRepository.getDestinations(); }

    public String getLastUpdatedText() {
        // A stored -1 yields "-". Any other value is read as epoch milliseconds, put into a
        // Calendar and formatted by DateUtils.
        long lastUpdate = preferences.getLong("DepositsLastUpdate");
        if (lastUpdate == -1)
            return  "-";

        Calendar updateTime = Calendar.getInstance();
        updateTime.setTimeInMillis(lastUpdate);
        return DateUtils.fromCalendar(updateTime).getDisplayText();
    }

    private void loadCard(String pan, MediatorLiveData<BankCard> data, BankCustomer customer) {
        // With no customer, the literal CIF "none" is passed rather than null, unlike
        // getCardListItems. This source is never removed, so later card changes are posted too.
        data.addSource(cardRepository.observeCardByPan(pan, customer != null ? customer.getCif() : "none"), card -> postCard(customer, data, card));
    }

    // The CVV2 is only kept for cards that the current customer is allowed to use
    private static void postCard(BankCustomer customer, MediatorLiveData<BankCard> data, BankCard card) {
        // The card object itself is changed, so anything else holding that same instance sees the
        // blanked CVV2 as well.
        if (card != null && (customer == null || !card.isCifAllowed(customer.getCif())))
            card.setCvv2("");
        data.postValue(card);
    }

    /**
     * Copies the list it is given and appends to the copy, so saved destinations stay ahead of deposits. The deposit
     * paths only emit lists they built themselves, so deposits is not null here.
     */
    private static void convertDepositsToDestinations(List<Destination> destinations, MediatorLiveData<List<Destination>> data, List<Deposit> deposits) {
        // For example, two saved destinations and three deposits give five entries, with the saved
        // ones first.
        List<Destination> result = new ArrayList<>(destinations);
        for (Deposit deposit : deposits)
            result.add(new Destination(deposit.getDepositNumber(), deposit.getDepositTitle(), deposit.getType()));

        data.postValue(result);
    }

    /**
     * With allAccounts and a customer, only the accounts branch runs, and cards are merged later
     * in filterAccounts when allCards is set. With allCards and either no customer or allAccounts
     * false, cards are loaded alone. With allAccounts true, allCards false and no customer,
     * neither branch runs, so data receives no value.
     */
    private void loadAccountsAndDeposits(boolean allAccounts, MediatorLiveData<List<Deposit>> data, boolean withdrawableOnly, boolean allCards, BankCustomer customer) {
        // load the accounts
        if (allAccounts && customer != null) {
            LiveData<List<BankAccount>> accounts = accountRepository.observeCustomerAccounts(customer.getId());
            // The accounts source is kept, so each change to the customer's accounts rebuilds the
            // list from scratch.
            data.addSource(accounts, bankAccounts -> filterAccounts(withdrawableOnly, allCards, data, customer, bankAccounts));
        }

        // load the cards alone when the accounts are not loaded
        if (allCards && (customer == null || !allAccounts)) {
            LiveData<List<BankCard>> cards = cardRepository.observeCards();
            data.addSource(cards, bankCards -> populateDeposits(data, cards, customer, bankCards));
        }
    }

    private void populateDeposits(MediatorLiveData<List<Deposit>> data, LiveData<List<BankCard>> cards, BankCustomer customer, List<BankCard> cardList) {
        // The cards source is removed on its first value, so the card list is read once per
        // customer. If that first value is null, nothing is posted.
        data.removeSource(cards);
        if (cardList != null) {
            // A list like this, built in code, is what lets convertDepositsToDestinations iterate
            // without a null check.
            List<Deposit> deposits = new ArrayList<>();
            filterCards(customer, cardList, deposits);
            data.postValue(deposits);
        }
    }

    private void filterAccounts(boolean withdrawableOnly, boolean allCards, MediatorLiveData<List<Deposit>> data, BankCustomer customer, List<BankAccount> bankAccounts) {
        // A null account list leaves the previous value in place and attaches no cards source.
        if (bankAccounts == null)
            return;

        List<Deposit> deposits = new ArrayList<>();
        // The withdrawable filter keeps an account if it can be withdrawn alone or has booklet
        // init enabled. Other accounts are dropped.
        if (withdrawableOnly) {
            for (BankAccount account : bankAccounts)
                if (account.canWithdrawAlone() || account.isBookletInitEnabled())
                    deposits.add(account);
        } else {
            deposits.addAll(bankAccounts);
        }

        if (allCards) {
            // A new cards source is attached on every accounts emission, and mergeDeposits removes
            // it after its first value.
            LiveData<List<BankCard>> cards = cardRepository.observeCards();
            data.addSource(cards, cardList -> mergeDeposits(data, cards, customer, deposits, cardList));
        } else {
            data.postValue(deposits);
        }
    }

    private void mergeDeposits(MediatorLiveData<List<Deposit>> data, LiveData<List<BankCard>> cards, BankCustomer customer, List<Deposit> deposits, List<BankCard> cardList) {
        data.removeSource(cards);
        // Cards are appended to the list filterAccounts built, so accounts come before cards in
        // the posted list. A null card list leaves only the accounts.
        filterCards(customer, cardList, deposits);
        data.postValue(deposits);
    }

    // Adds the customer's own cards first, then the cards without a CIF that were not added yet
    private void filterCards(BankCustomer customer, List<BankCard> cards, List<Deposit> deposits) {
        if (cards == null)
            return;

        // Holds only the PANs of the customer's own cards. It is used to skip CIF-less copies of
        // those same cards.
        List<String> pans = new ArrayList<>();
        for (BankCard card : cards) {
            // With no customer this loop adds nothing, so the second loop adds every CIF-less card
            // and drops every card that has a CIF.
            if (customer != null && card.getCif() != null && card.getCif().equals(customer.getCif())) {
                deposits.add(card);
                pans.add(card.getPan());
            }
        }
        for (BankCard card : cards) {
            // Cards whose CIF belongs to another customer are never added. For example, with
            // customer CIF "A", the cards (A, pan 1), (null, pan 1), (null, pan 2) and (B, pan 3)
            // yield (A, 1) and then (null, 2). Two CIF-less cards with the same PAN are both
            // added, since only own-card PANs are checked.
            if (card.getCif() == null && !pans.contains(card.getPan()))
                deposits.add(card);
        }
    }

}
