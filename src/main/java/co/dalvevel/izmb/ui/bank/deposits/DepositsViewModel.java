package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.card.ServerBankCard;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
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
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DepositRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.util.PreferencesHelper;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the account, card and destination data for the deposits screens. Combined lists are
 * assembled through MediatorLiveData chains: the customer source adds account or card sources, and
 * those push the final list.
 */
public class DepositsViewModel extends ViewModel {
    private final BankRepository bankDataSource;
    private final AccountRepository customerRepository;
    private final DepositRepository accountRepository;
    private final BankCardRepository cardRepository;
    private final ClubRepository destinationRepository;
    private final PreferencesHelper preferenceStore;
    private final TransferRepository achReasonRepository;

    public DepositsViewModel(BankRepository bankDataSource, AccountRepository customerRepository, DepositRepository repository, BankCardRepository cardRepository, ClubRepository destinationRepository, PreferencesHelper preferenceStore, TransferRepository achReasonRepository) {
        this.bankDataSource = bankDataSource;
        this.customerRepository = customerRepository;
        this.accountRepository = repository;
        this.cardRepository = cardRepository;
        this.destinationRepository = destinationRepository;
        this.preferenceStore = preferenceStore;
        this.achReasonRepository = achReasonRepository;
    }

    public BankCustomer getCustomer() {
        return customerRepository.getCustomer();
    }

    public BankAccount getAccountById(long id) {
        return accountRepository.getAccount(id);
    }

    public LiveData<BankAccount> getAccountLiveData(long id) {
        return accountRepository.getAccountLiveData(id);
    }

    public LiveData<LiveResponse<UserDepositsResponse>> fetchUserDeposits(String nationalId) {
        return accountRepository.fetchDeposits(nationalId);
    }

    /**
     * @see LiveData
     */
    public LiveData<BankCard> getCardByNumber(String pan) {
        // The card lookup depends on the customer's CIF, so the card source is added only after
        // the customer LiveData emits. Each customer emission replaces the card source of the
        // previous one.
        MediatorLiveData<BankCard> result = new MediatorLiveData<>();
        LiveData<BankCustomer> customer = accountRepository.getCustomerLiveData()
                ;
        final LiveData<?>[] current = new LiveData<?>[1];
        result.addSource(customer, (c) -> {
            if (current[0] != null) {
                result.removeSource(current[0]);
            }
            MediatorLiveData<BankCard> inner = new MediatorLiveData<>();
            loadCardForCustomer(pan, inner, c);
            current[0] = inner;
            result.addSource(inner, result::setValue);
        });
        return result;
    }

    /**
     * Gets the card (with its cif)
     *
     * @param pan The pan of the card
     * @param result The result live data to add all sources to
     * @param customer The customer related to the deposits
     */
    private void loadCardForCustomer(String pan, MediatorLiveData<BankCard> result, BankCustomer customer) {
        // A null customer still triggers a lookup, using the CIF "none", so result gets a value,
        // possibly null, instead of waiting forever.
        result.addSource(
                cardRepository.observeCardByPan(pan, customer != null ? customer.getCif() : "none"),
                (card) -> {
                    if (card != null) {
                        // Hide the card's cvv2 if the user should not be able to see it
                        if (customer == null || !card.isCifAllowed(customer.getCif())) {
                            // The CVV2 is blanked on the emitted object whenever the customer is
                            // unknown or the card's CIF is not allowed for that customer. In those
                            // cases this LiveData never carries it.
                            card.setCvv2("");
                        }
                    }

                    // Send the card data
                    result.setValue(card);
                }
        );
    }

    public BankCard getCardById(long id) {
        return cardRepository.getCardById(id);
    }

    public List<BankCardListItem> getCardsOf(long customerId) {
        return cardRepository.getCardListItems(customerId);
    }

    /**
     * @see LiveData
     */
    public LiveData<BankCard> getCardLiveData(long id) {
        return cardRepository.observeCardById(id);
    }

    /**
     * @see LiveData
     */
    public LiveData<List<BankCardListItem>> getCardListItems() {
        // The customer is read only once, at call time. A missing customer passes a null CIF, and
        // this list will not follow a customer that loads later.
        BankCustomer customer = getCustomer();
        return cardRepository // get the data from repository
                .observeCardListItemsByCif(customer != null ? customer.getCif() : null);
    }

    /**
     * @see LiveData
     */
    public LiveData<List<Deposit>> getDeposits(boolean forWithdraw, boolean canAddRequest) {
        return loadDeposits(forWithdraw, canAddRequest, false);
    }

    /**
     * @see LiveData
     */
    public LiveData<List<Deposit>> loadDeposits(boolean forWithdraw, boolean onlyCard, boolean canAddRequest) {
        // Create the combined live data
        MediatorLiveData<List<Deposit>> result = new MediatorLiveData<>();

        // Everything depends on the customer LiveData, so result has no value until it emits. Each
        // emission replaces the account or card sources of the previous one.
        final LiveData<?>[] current = new LiveData<?>[1];
        result.addSource(accountRepository.getCustomerLiveData(),
                (c) -> {
                    if (current[0] != null) {
                        result.removeSource(current[0]);
                    }
                    MediatorLiveData<List<Deposit>> inner = new MediatorLiveData<>();
                    loadDepositSources(forWithdraw, inner, canAddRequest, onlyCard, c);
                    current[0] = inner;
                    result.addSource(inner, result::setValue);
                });

        return result;
    }

    public Bank getBank(String swift) {
        return bankDataSource.getBankByCode(swift);
    }

    public List<BankAccount> getAccountsOf(long customerId) {
        return accountRepository.getAccounts(customerId);
    }

    public String getLastUpdatedText() {
        // Get the stored date
        long lastTime = preferenceStore.getLong("DepositsLastUpdate");

        // -1 means no update time is available, and it is shown as "-".
        if (lastTime == -1) {
            return "-";
        }

        // Get the date in the persian format
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastTime);
        return CalendarUtils.persianFromCalendar(calendar).toTimeDateString();
    }

    /**
     * @see LiveData
     */
    public LiveData<List<Destination>> getDestinationsByType(int type) {
        return destinationRepository.observeDestinationsByType(type);
    }

    /**
     * @see LiveData
     */
    public LiveData<List<Destination>> getFilteredDestinations(int depositType) {
        // Create the combined live data
        MediatorLiveData<List<Destination>> result = new MediatorLiveData<>();

        // Add all the combinations
        LiveData<List<Destination>> liveData = getDestinationsByType(depositType);
        // Destinations are read once, because buildDestinations removes this source on its first
        // emission. Later database changes do not reach result through it.
        result.addSource(liveData, (lst) -> buildDestinations(result, liveData, depositType, lst));

        return result;
    }

    /**
     * @see LiveData
     */
    public LiveData<List<Destination>> getDestinations() {
        return destinationRepository.observeDestinations();
    }

    public void saveDestination(Destination destination) {
        destinationRepository.saveDestination(destination);
    }

    public boolean isCustomerLoaded() {
        return customerRepository.hasCustomer();
    }

    /**
     * @see LiveData
     */
    public LiveData<LiveResponse<AchReasonResponse>> getAchReasons() {
        return achReasonRepository.getAchReasons();
    }

    public Deposit getDeposit(long depositId, int depositType) {
        // Type 0 looks the id up as an account. Every other type looks it up as a card.
        return depositType == 0 ? accountRepository.getAccount(depositId) : cardRepository.getCardById(depositId);
    }

    public LiveData<LiveResponse<DepositBalanceResponse>> getDepositBalance(String accountNumber) {
        return accountRepository.fetchBalance(accountNumber);
    }

    public boolean isCardUpdated() {
        // Defaults to true when the flag has never been stored.
        return preferenceStore.getBooleanWithDefault("CardUpdated", true);
    }

    /**
     * Saves the card
     */
    public void updateCard(BankCard bankCard) {
        cardRepository.updateCard(bankCard);
    }

    public void saveDepositOperations(List<Deposit> deposits, Operation operation) {
        cardRepository.filterDepositsForOperation(deposits, operation);
    }

    /**
     * Return whether the deposit supports the operation or not
     */
    public boolean isOperationAllowed(Deposit deposit, Operation operation) {
        return cardRepository.isDepositAllowedForOperation(deposit, operation);
    }

    public List<BankOperation> getOperations(Operation operation) {
        return cardRepository.getOperations(operation);
    }

    /**
     * Requests for an otp that can be used by card APIs
     *
     * @param pan The card pan
     * @param expiry The card expiry
     * @param requestId The OTP request id
     * @param passwordType The requested password type as defined in the API
     * @see CardOTPResponse
     * @see CardOTPPasswordType
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(
            String pan,
            String expiry,
            String requestId,
            CardOTPPasswordType passwordType
    ) {
        return cardRepository.requestCardOtp(pan, expiry, requestId, passwordType);
    }

    /**
     * Gets the newest card balance
     *
     * @param pan The card pan
     * @param expiry The card expiry
     * @param password The card password or cvv2
     * @param requestId The card request id
     * @see CardBalanceResponse
     */
    public LiveData<LiveResponse<CardBalanceResponse>> getCardBalance(
            String pan,
            String expiry,
            String password,
            String requestId
    ) {
        return cardRepository.getCardBalance(pan, expiry, password, requestId);
    }

    public LiveData<LiveResponse<BasicResponse>> blockCard(
            String pan,
            String expiry,
            String requestId,
            String otp
    ) {
        return cardRepository.blockCard(pan, expiry, requestId, otp);
    }

    public LiveData<LiveResponse<BasicResponse>> changePin(
            String pan,
            String expiry,
            String oldPinOrPassword,
            String newPassword,
            String requestId
    ) {
        return cardRepository.changePin(
                pan, expiry, oldPinOrPassword, newPassword, requestId);
    }

    public void deleteCard(BankCard bankCard) {
        cardRepository.deleteCard(bankCard);
    }

    public LiveData<LiveResponse<List<ServerBankCard>>> fetchServerCards(BankCard depositBankCard) {
        // The single card is wrapped in a list because the upload takes a batch. The presenter
        // uses this to send a card marked DELETE.
        ArrayList<BankCard> list = new ArrayList<>();
        list.add(depositBankCard);
        return cardRepository.syncDeletedCards(list);
    }

    /**
     * Adds the deposit sources to the result live data
     *
     * @param forWithdraw Whether the customer's accounts are loaded
     * @param result The result live data to add all sources to
     * @param onlyCards Whether only the accounts that can withdraw are kept
     * @param noCard Whether the cards are loaded as well
     * @param customer The core customer
     */
    private void loadDepositSources(
            boolean forWithdraw,
            MediatorLiveData<List<Deposit>> result,
            boolean onlyCards,
            boolean noCard,
            BankCustomer customer) {
        // Load all the accounts as well
        if (forWithdraw && customer != null) {
            // Accounts need a customer id, so they load only when a customer exists and
            // forWithdraw is set.
            LiveData<List<BankAccount>> accounts = accountRepository.getAccountsLiveData(customer.getId());
            result.addSource(accounts, (accs) ->
                    filterAccounts(onlyCards, noCard, result, customer, accs));
        }

        // Load all the cards as well
        if (noCard && (customer == null || !forWithdraw)) {
            // Load all the cards
            LiveData<List<BankCard>> cards = cardRepository.observeCards();
            // Cards are loaded here only when the account branch above did not run. Otherwise
            // filterAccounts adds them after the accounts, so each emission carries both together.
            result.addSource(cards, (cs) ->
                    buildCardDeposits(result, cards, customer, cs));
        }

    }

    /**
     * Builds the deposit list from the cards only
     *
     * @param result The result live data to add all sources to
     * @param liveData The live data for cards
     * @param customer The core customer
     * @param cards The card deposits
     */
    private void buildCardDeposits(
            MediatorLiveData<List<Deposit>> result,
            LiveData<List<BankCard>> liveData,
            BankCustomer customer,
            List<BankCard> cards
    ) {
        // Remove user card source
        result.removeSource(liveData);

        // A null list emits nothing and leaves result's previous value in place.
        if (cards != null) {
            // Collect the usable cards
            ArrayList<Deposit> depositList = new ArrayList<>();
            collectCards(customer, cards, depositList);
            result.setValue(depositList);
        }
    }

    /**
     * Filters the accounts for withdraw and adds them to the result
     *
     * @param forWithdraw Are we trying to find deposits that can do withdraw
     * @param includeCards Whether the cards are added as well
     * @param result The result live data to add all sources to
     * @param customer The core customer
     * @param accs The accounts
     */
    private void filterAccounts(
            boolean forWithdraw,
            boolean includeCards,
            MediatorLiveData<List<Deposit>> result,
            BankCustomer customer,
            List<BankAccount> accs
    ) {
        // Check for valid ones
        if (accs != null) {
            // Collect the valid ones
            List<Deposit> depositList = new ArrayList<>();
            // In withdraw mode, only accounts that can withdraw alone or have booklet init enabled
            // are kept. Otherwise every account is kept.
            if (forWithdraw) {
                for (BankAccount acc : accs) {
                    // We can use this account for withdraw if it can perform one
                    if (acc.canWithdrawAlone() || acc.isBookletInitEnabled()) {
                        depositList.add(acc);
                    }
                }
            } else {
                depositList.addAll(accs);
            }

            // We need to load cards as well!
            if (includeCards) {
                // Load all the cards
                LiveData<List<BankCard>> cards = cardRepository.observeCards();
                // Cards are appended to the same list the accounts went into, so accounts always
                // come first.
                result.addSource(cards, (cs) ->
                        addDepositsToList(result, cards, customer, depositList, cs));
            } else {
                result.setValue(depositList);
            }
        }
    }

    /**
     * Adds the card deposits to the list
     *
     * @param result The result live data to add all sources to
     * @param liveData The live data for cards
     * @param customer The core customer
     * @param depositList The list of deposits
     * @param depositCardBanks The card deposits
     */
    private void addDepositsToList(
            MediatorLiveData<List<Deposit>> result,
            LiveData<List<BankCard>> liveData,
            BankCustomer customer,
            List<Deposit> depositList,
            List<BankCard> depositCardBanks
    ) {
        // Remove user card source
        result.removeSource(liveData);

        // Go over all the cards
        collectCards(customer, depositCardBanks, depositList);
        // The card source was removed above, so this list is pushed once per account emission, not
        // on every later card change.
        result.setValue(depositList);
    }

    /**
     * Collects all the cards for the customer (linked and unlinked)
     *
     * @param customer The core customer
     * @param cards The card deposits
     * @param deposits The final list of collected deposits
     */
    private void collectCards(
            BankCustomer customer,
            List<BankCard> cards,
            List<Deposit> deposits
    ) {
        if (cards != null) {
            // Go over all the cards
            final List<String> addedPans = new ArrayList<>();
            // The first pass adds cards whose CIF equals the customer's. The second pass adds
            // CIF-less, non-deleted cards whose PAN was not already added. For example, customer X
            // with cards A(cif X), A(no cif) and B(no cif) yields A(cif X) and B. Cards with
            // another customer's CIF are never added. Deleted status is checked only for CIF-less
            // cards.
            for (BankCard card : cards) {
                // We can use this card if its CIF matches that of the customer
                if (customer != null && card.getCif() != null && card.getCif().equals(customer.getCif())) {
                    deposits.add(card);
                    addedPans.add(card.getPan());
                }
            }

            for (BankCard card : cards) {
                // If the card has no CIF, is not added yet and is not deleted, add it as well
                if (card.getCif() == null && !addedPans.contains(card.getPan()) && !card.isDeleted()) {
                    deposits.add(card);
                }
            }
        }
    }

    /**
     * Builds the destinations and loads the possible deposits as well
     *
     * @param result The result live data to add all sources to
     * @param liveData The live data for destinations
     * @param depositType The destination type
     * @param lst List of possible destinations
     */
    private void buildDestinations(
            MediatorLiveData<List<Destination>> result,
            LiveData<List<Destination>> liveData,
            int depositType,
            List<Destination> lst
    ) {
        // Remove live data
        result.removeSource(liveData);

        // Add all the destinations
        List<Destination> destinations = new ArrayList<>();

        // Add all DB destinations
        if (lst != null) {
            // Stored destinations come first. For account or card types, the user's own deposits
            // are appended after them.
            destinations.addAll(lst);
        }

        // Should we look for other deposits?
        if (DestinationType.ACCOUNT.getValue() == depositType || DestinationType.CARD.getValue() == depositType) {
            // Make the combined live data
            LiveData<List<Deposit>> depositData = getDeposits(
                    DestinationType.ACCOUNT.getValue() == depositType,
                    DestinationType.CARD.getValue() == depositType
            );

            // Load the source
            result.addSource(depositData, (data) -> {
                List<Destination> merged = new ArrayList<>(destinations);
                // Go over all valid deposits
                for (Deposit deposit : data) {
                    // Add deposits
                    merged.add(
                            new Destination(
                                    deposit.getDepositNumber(),
                                    deposit.getDepositTitle(),
                                    deposit.getType()
                            )
                    );
                }

                // Set the value
                result.setValue(merged);
            });
        } else {
            // Add the DB values as it is
            result.setValue(destinations);
        }
    }
}
