package co.dalvevel.izmb.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.card.CardBalanceRequest;
import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.card.CardBlockRequest;
import co.dalvevel.izmb.api.model.card.CardDepositUpdateRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.api.model.card.CardStatementsRequest;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.card.ChangePinRequest;
import co.dalvevel.izmb.api.model.card.ServerBankCard;
import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.cardotp.CardOTPRequest;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.BankOperationDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.service2.CardApi;
import co.dalvevel.izmb.service2.CardOtpApi;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.DataSyncService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardRepository {

    private final CardApi cardApi;
    private final CardOtpApi cardOtpApi;
    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final BankOperationDao operationDao;
    private final BankCardDao cardDao;
    private final NonPaymentActionHistoryDao historyDao;
    private final ErrorMapper errorMapper;
    private final DataSyncService cardSyncApi;
    private final ClubService clubApi;

    public BankCardRepository(
            BankCardDao bankCardDao,
            BankDao bankDao,
            UserDao userDao,
            NonPaymentActionHistoryDao historyDao,
            BankCustomerDao customerDao,
            BankOperationDao operationDao,
            CardApi cardApi,
            CardOtpApi cardOtpApi,
            DataSyncService cardSyncApi,
            ClubService clubApi,
            PreferencesHelper preferencesHelper,
            ErrorMapper errorMapper) {
        this.cardDao = bankCardDao;
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.historyDao = historyDao;
        this.customerDao = customerDao;
        this.operationDao = operationDao;
        this.cardApi = cardApi;
        this.cardOtpApi = cardOtpApi;
        this.errorMapper = errorMapper;
        this.cardSyncApi = cardSyncApi;
        this.clubApi = clubApi;
    }

    /**
     * Tells whether a deposit may be used for an operation.
     * Deposits of type 1 (cards) are allowed only if their bank supports the operation; others always are.
     *
     * @param deposit The deposit to check
     * @param operation The operation type
     */
    public boolean isDepositAllowedForOperation(Deposit deposit, Operation operation) {
        List<String> allowedBankCodes = getAllowedSwiftCodes(operation);
        return deposit.getType() != 1
                || allowedBankCodes.contains(BankLookup.getBankByCardPrefix(((BankCard) deposit).getPan().substring(0, 6)));
    }

    /**
     * Filters a list of deposits in-place to only include allowed deposits for a specific operation.
     * Deposits of type 1 (cards) are removed unless their bank supports the operation; others are kept.
     *
     * @param deposits The list of deposits to filter
     * @param operation The operation type (TOPUP, TRANSFER, etc.)
     */
    public void filterDepositsForOperation(final List<Deposit> deposits, final Operation operation) {
        List<String> allowedBankCodes = getAllowedSwiftCodes(operation);
        Iterator<Deposit> iterator = deposits.iterator();
        while (iterator.hasNext()) {
            Deposit deposit = iterator.next();
            if (deposit.getType() == 1
                    && !allowedBankCodes.contains(BankLookup.getBankByCardPrefix(((BankCard) deposit).getPan().substring(0, 6)))) {
                iterator.remove();
            }
        }
    }

    /**
     * Updates a card in the local database.
     * @param bankCard The card to update.
     */
    public void updateCard(BankCard bankCard) {
        cardDao.updateCard(bankCard);
    }

    /**
     * Deletes a card from the local database.
     * @param bankCard The card to delete.
     */
    public void deleteCard(BankCard bankCard) {
        cardDao.deleteCard(bankCard);
    }

    private void forwardIfSucceeded(MediatorLiveData<LiveResponse> liveData, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            liveData.addSource(fetchServerCards(), liveData::postValue);
        }
    }

    private void forwardDeletedIfSucceeded(MediatorLiveData<LiveResponse> liveData, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            liveData.addSource(fetchServerCards(), liveData::postValue);
        }
    }

    private void refreshAfterSync(List<BankCard> deletedCards, MediatorLiveData<LiveResponse> liveData, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            if (!deletedCards.isEmpty()) {
                liveData.addSource(syncDeletedCards(deletedCards), restResponse -> forwardIfSucceeded(liveData, restResponse));
            } else {
                liveData.addSource(fetchServerCards(), liveData::postValue);
            }
        }
    }


    /**
     * Sends saved and updated cards to the server, then deleted ones, and finally reloads the cards from the server.
     */
    public LiveData<LiveResponse> syncAllCards() {
        final MediatorLiveData<LiveResponse> liveData = new MediatorLiveData<>();
        liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        List<BankCard> cards = cardDao.getCardsBySyncStatuses(SyncStatus.SAVE.getValue(), SyncStatus.UPDATE.getValue());
        List<BankCard> deletedCards = cardDao.getCardsBySyncStatus(SyncStatus.DELETE.getValue());

        if (!cards.isEmpty()) {
            liveData.addSource(syncCardsToServer(cards), response -> refreshAfterSync(deletedCards, liveData, response));
        } else {
            if (!deletedCards.isEmpty()) {
                liveData.addSource(syncDeletedCards(deletedCards), response -> forwardDeletedIfSucceeded(liveData, response));
            } else {
                liveData.addSource(fetchServerCards(), liveData::postValue);
            }
        }
        return liveData;
    }

    /**
     * Replaces the local cards with the ones stored on the server.
     */
    private void fetchCardsFromServer(final MediatorLiveData<LiveResponse<List<ServerBankCard>>> liveData, final String token) {
        try {
            cardSyncApi.getAllBankCards(token).enqueue(new retrofit2.Callback<List<ServerBankCard>>() {
                @Override
                public void onResponse(final Call<List<ServerBankCard>> call, final Response<List<ServerBankCard>> res) {
                    if (res.isSuccessful() && res.body() != null && !res.body().isEmpty()) {

                        List<BankCard> bankCardList = new ArrayList<>();
                        for (ServerBankCard serverBankCard : res.body()) {
                            ServerBankCard.Data data = serverBankCard.getData();
                            if (data != null) {
                                String pan = data.getPan();
                                String swiftCode = BankLookup.getBankByCardPrefix(pan.substring(0, 6));
                                Bank bank = bankDao.findBySwiftCode(swiftCode);
                                if (bank == null) {
                                    // Unknown prefixes fall back to the generic "ETC" bank, as when the card was added.
                                    bank = bankDao.findBySwiftCode("ETC");
                                }
                                final BankCard bankCard = new BankCard(bank.getId(), null,
                                        data.getPan(), data.getCvv2(), data.getExpDate(),
                                        serverBankCard.getTitle(),
                                        null, null, null, SyncStatus.SYNCED);

                                bankCard.setServerId(serverBankCard.getId());
                                bankCard.setVersion(serverBankCard.getVersion());
                                bankCard.setTitle(serverBankCard.getTitle());

                                bankCardList.add(bankCard);
                            }
                        }
                        cardDao.deleteAllCards();
                        if (!bankCardList.isEmpty()) {
                            cardDao.insertCards(bankCardList);
                        }
                        liveData.postValue(LiveResponse.of(res.body()));
                    } else {
                        liveData.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
                    }
                }

                @Override
                public void onFailure(final Call<List<ServerBankCard>> call, final Throwable t) {
                    liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
    }

    /**
     * Saves a list of bank cards on the server once a bearer token is available.
     *
     * @param cards The list of {@link BankCard} items to be sent to the server.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} indicating the result.
     */
    public LiveData<LiveResponse<List<ServerBankCard>>> syncCardsToServer(List<BankCard> cards) {
        final MediatorLiveData<LiveResponse<List<ServerBankCard>>> liveData = new MediatorLiveData<>();
        liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        withBearerToken(token -> updateCardsOnServer(cards, liveData, token), liveData);

        return liveData;
    }

    /**
     * Sends a request to save a list of bank cards on the server and marks the local copies as synced.
     *
     * @param cards The list of {@link BankCard} items to be sent to the server.
     * @param liveData The {@link LiveData} to update with the result.
     * @param token The bearer token for authorization.
     */
    private void updateCardsOnServer(final List<BankCard> cards, final MediatorLiveData<LiveResponse<List<ServerBankCard>>> liveData, final String token) {
        try {
            List<ServerBankCard> serverBankCards = new ArrayList<>();
            for (BankCard card : cards) {
                ServerBankCard serverBankCard = new ServerBankCard(card.getTitle(), card.getPan(),
                        card.getCvv2(), card.getExpirationDate(), card.getServerId(), card.getVersion());
                serverBankCards.add(serverBankCard);
            }
            cardSyncApi.saveBankCards(token, serverBankCards).enqueue(new retrofit2.Callback<List<ServerBankCard>>() {
                @Override
                public void onResponse(final Call<List<ServerBankCard>> call, final Response<List<ServerBankCard>> res) {
                    if (res.isSuccessful() && res.body() != null) {
                        // Update local cards based on server response
                        List<ServerBankCard> responseBody = res.body();
                        for (final ServerBankCard serverBankCard : responseBody) {
                            final ServerBankCard.Data data = serverBankCard.getData();
                            if (data != null) {
                                final BankCard localBankCard = cardDao.getCardByNumber(data.getPan());
                                if (localBankCard != null) {
                                    localBankCard.setServerId(serverBankCard.getId());
                                    localBankCard.setVersion(serverBankCard.getVersion());
                                    localBankCard.setSyncStatus(SyncStatus.SYNCED.getValue());
                                    cardDao.updateCard(localBankCard);
                                }
                            }
                        }
                        liveData.postValue(LiveResponse.of(res.body()));
                    } else {
                        liveData.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
                    }
                }

                @Override
                public void onFailure(final Call<List<ServerBankCard>> call, final Throwable t) {
                    liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
    }

    /**
     * Requests a one-time password (OTP) for a card transaction without a dynamic password or second password.
     * This is a convenience method that calls the more flexible `requestCardOtpFull`.
     *
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv The card value that is sent encrypted.
     * @param otpPasswordType The kind of password requested.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the OTP details or an error.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(String pan, String expirationDate, String cvv,
                                                                  CardOTPPasswordType otpPasswordType) {

        return requestCardOtpFull(pan, expirationDate, cvv, null, null, otpPasswordType);
    }

    /**
     * Fully requests a one-time password for a card transaction with optional passwords.
     *
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv2 The card value that is sent encrypted.
     * @param dynamic An optional dynamic password.
     * @param secondPass An optional second password.
     * @param otpPasswordType The kind of password requested.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the OTP details or an error.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtpFull(String pan, String expirationDate, String cvv2,
                                                                      String dynamic, String secondPass,
                                                                      CardOTPPasswordType otpPasswordType) {
        final MutableLiveData<LiveResponse<CardOTPResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        String encryptedCvv = CryptoUtils.encryptWithUser(cvv2, userDao.getUser());
        CardOTPRequest cardOTPRequest =
                new CardOTPRequest(pan, expirationDate, encryptedCvv, dynamic, secondPass, otpPasswordType);
        cardOtpApi.submitCardOtp(cardOTPRequest).enqueue(new retrofit2.Callback<CardOTPResponse>() {
            @Override
            public void onResponse(final Call<CardOTPResponse> call, final Response<CardOTPResponse> res) {
                if (res.isSuccessful()) {
                    result.setValue(LiveResponse.of(res.body()));
                } else {
                    final BasicResponse basicResponse = errorMapper.parseBasicResponse(res.errorBody());
                    // Error "25": dynamic second password is not enabled for this card
                    if (basicResponse != null && basicResponse.getError().equals("25")) {
                        result.setValue(LiveResponse.of(new CustomException(basicResponse.getStatus(),
                                "رمز دوم پویا برای این کارت فعال نشده", "رمز دوم پویا برای این کارت فعال نشده")));
                    } else {
                        result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                    }
                }
            }

            @Override
            public void onFailure(final Call<CardOTPResponse> call, final Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));

            }
        });
        return result;
    }

    /**
     * Updates the local record for a specific card with the provided details.
     *
     * @param pan The primary account number of the card.
     * @param cvv2 The CVV2 code of the card.
     * @param expirationDate The expiration date of the card.
     * @param balance The card's available balance, or null to keep the stored one.
     * @return The updated {@link BankCard} object.
     */
    private BankCard updateLocalCard(final String pan, final String cvv2, final String expirationDate, final Long balance) {
        final BankCustomer customer = customerDao.getCustomer();
        final BankCard bankCard = cardDao.getCardByNumberAndOwner(pan, customer != null ? customer.getCif() : "none");
        if (bankCard != null) {
            if (customer != null)
                bankCard.addAllowedCif(customer.getCif());
            bankCard.setCvv2(cvv2);
            bankCard.setExpirationDate(expirationDate);
            if (balance != null)
                bankCard.setBalance(balance);
            if ((bankCard.getCif() == null || bankCard.getCif().isEmpty()) && bankCard.isSynced()) {
                bankCard.setSyncStatus(SyncStatus.UPDATE.getValue());
            }
            cardDao.updateCard(bankCard);
        }
        return bankCard;
    }

    /**
     * Updates the stored card asynchronously and runs the callback when done, whether or not the update succeeded.
     *
     * @param pan The card's PAN (used to find the card locally).
     * @param expirationDate The card's expiration date.
     * @param cvv2 The card's CVV2.
     * @param balance The card's balance.
     * @param onComplete The Runnable to execute after the update.
     */
    @SuppressLint("CheckResult")
    private void updateCardInBackground(final String pan, final String expirationDate, final String cvv2, final Long balance, final Runnable onComplete) {
        io.reactivex.Observable.fromCallable(() -> updateLocalCard(pan, cvv2, expirationDate, balance))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onComplete.run();
                })
                .subscribe(card -> {
                    onComplete.run();
                }, throwable -> {
                });
    }

    /**
     * Inserts a new {@link BankCard} into the local database.
     *
     * @param bankCard The card to be saved.
     * @return The row ID of the newly inserted card.
     */
    public long insertCard(final BankCard bankCard) {
        return cardDao.insertCard(bankCard);
    }

    /**
     * Fetches all cards from the server and updates the local database.
     *
     * @return A {@link LiveData} object that will notify the UI of the operation's status.
     */
    @SuppressLint("CheckResult")
    private LiveData<LiveResponse<List<ServerBankCard>>> fetchServerCards() {
        final MediatorLiveData<LiveResponse<List<ServerBankCard>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        withBearerToken((token) -> fetchCardsFromServer(result, token), result);
        return result;
    }

    /**
     * Retrieves a card by its local ID.
     */
    public BankCard getCardById(final long id) {
        return cardDao.getCardById(id);
    }

    /**
     * Retrieves a card by its PAN.
     */
    public BankCard getCardByPan(final String pan) {
        return cardDao.getCardByNumber(pan);
    }

    /**
     * Retrieves a list of card list items.
     */
    public List<BankCardListItem> getCardListItems(final long bankAccountId) {
        return cardDao.getCardListItems(bankAccountId);
    }

    /**
     * Returns a {@link LiveData} object for a specific card by its ID.
     */
    public LiveData<BankCard> observeCardById(final long id) {
        return cardDao.observeCardById(id);
    }

    /**
     * Returns a {@link LiveData} object for a specific card by its PAN and owner CIF.
     */
    public LiveData<BankCard> observeCardByPan(String pan, String cif) {
        return cardDao.observeCardByNumberAndOwner(pan, cif);
    }

    /**
     * Returns a {@link LiveData} object for all cards.
     */
    public LiveData<List<BankCard>> observeCards() {
        return cardDao.observeAllCards();
    }

    /**
     * Returns a {@link LiveData} object for a list of card details; the given CIF is not used and null is queried.
     */
    public LiveData<List<BankCardListItem>> observeCardListItemsByCif(final String cif) {
        return cardDao.observeCardListItems(null);
    }

    /**
     * Retrieves a list of bank operations supported by a given operation type.
     *
     * @param operation The operation type.
     * @return A list of supported {@link BankOperation} entities.
     */
    public List<BankOperation> getOperations(Operation operation) {
        return operationDao.findByOperation(operation);
    }

    /**
     * Retrieves the SWIFT codes of the banks allowed for a given operation.
     *
     * @param operation The operation type.
     * @return A list of allowed SWIFT codes.
     */
    public List<String> getAllowedSwiftCodes(Operation operation) {
        return operationDao.findSwiftCodesByOperation(operation);
    }

    /**
     * Fetches the operations info from the API and replaces the stored bank operations with it.
     *
     * @return A {@link LiveData} object that will notify the UI of the operation's status.
     */
    public LiveData<LiveResponse<ValidCardsResponse>> fetchValidCards() {
        final MutableLiveData<LiveResponse<ValidCardsResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        cardApi.getOperationsInfo().enqueue(new retrofit2.Callback<ValidCardsResponse>() {
            private Boolean saveOperationsInfo(final ValidCardsResponse cardsResponse) {
                operationDao.deleteAll();
                for (ValidCardsResponse.Provider bill : cardsResponse.getOperationsInfo().getBill().getActiveProviders()) {
                    operationDao.insert(new BankOperation(bill.getBankSwiftCode(), Operation.BILL,
                            bill.getMin(), bill.getMax()));
                }
                for (ValidCardsResponse.Provider transfer : cardsResponse.getOperationsInfo().getTransfer().getActiveProviders()) {
                    operationDao.insert(new BankOperation(transfer.getBankSwiftCode(), Operation.TRANSFER,
                            transfer.getMin(), transfer.getMax()));
                }
                for (ValidCardsResponse.Provider topup : cardsResponse.getOperationsInfo().getTopup().getActiveProviders()) {
                    operationDao.insert(new BankOperation(topup.getBankSwiftCode(), Operation.TOPUP,
                            topup.getMin(), topup.getMax()));
                }
                for (ValidCardsResponse.Provider pin : cardsResponse.getOperationsInfo().getPin().getActiveProviders()) {
                    operationDao.insert(new BankOperation(pin.getBankSwiftCode(), Operation.PIN,
                            pin.getMin(), pin.getMax()));
                }
                return true;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onResponse(final Call<ValidCardsResponse> call, final Response<ValidCardsResponse> res) {
                if (res.isSuccessful() && res.body() != null) {
                    final ValidCardsResponse responseBody = res.body();
                    io.reactivex.Observable.fromCallable(() -> saveOperationsInfo(responseBody))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(b -> {
                                result.postValue(LiveResponse.of(res.body()));
                            });
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                }
            }

            @Override
            public void onFailure(final Call<ValidCardsResponse> call, final Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Retrieves the current card balance from the API.
     *
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv The CVV2 code of the card.
     * @param pin The card password, sent encrypted.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the card's balance details or an error.
     */
    public LiveData<LiveResponse<CardBalanceResponse>> getCardBalance(String pan, String expirationDate, String cvv, String pin) {
        final MutableLiveData<LiveResponse<CardBalanceResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            bankDao.findBySwiftCode("IRZAIR");
            User user = userDao.getUser();
            BankCustomer customer = customerDao.getCustomer();
            String customerToken = customer != null ? customer.getToken() : null;
            String encryptedPassword = CryptoUtils.encryptWithUser(pin, user);
            CardBalanceRequest cardBalanceRequest =
                    new CardBalanceRequest(customerToken, encryptedPassword, cvv, expirationDate);
           cardApi.getCardBalance("IRZAIR", pan, cardBalanceRequest).enqueue(new retrofit2.Callback<CardBalanceResponse>() {
                @Override
                public void onResponse(final Call<CardBalanceResponse> call, final Response<CardBalanceResponse> res) {
                    if (res.isSuccessful()) {
                        final CardBalanceResponse balance = res.body();
                        updateCardInBackground(pan, expirationDate, cvv, balance != null && balance.getData() != null ? balance
                                .getData().getAvailableBalance() : null, () -> result.postValue(LiveResponse
                                .of(res.body())));
                    } else {
                        result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<CardBalanceResponse> call, final Throwable t) {
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Retrieves the deposits of a given card from the API, main deposits first.
     *
     * @param pan The primary account number of the card.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the deposits or an error.
     */
    public LiveData<LiveResponse<CardDepositsResponse>> getCardDeposits(String pan) {
        final MutableLiveData<LiveResponse<CardDepositsResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            Bank bank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            CardDepositsRequest cardDepositsRequest = new CardDepositsRequest(customer.getToken(), bank.getSwiftCode(), pan);

            cardApi.getCardDeposits(cardDepositsRequest).enqueue(new retrofit2.Callback<CardDepositsResponse>() {
                @Override
                public void onResponse(final Call<CardDepositsResponse> call, final Response<CardDepositsResponse> res) {
                    if (res.isSuccessful()) {
                        final CardDepositsResponse body = res.body();
                        Collections.sort(body.getItems(), (obj1, obj2) -> Boolean.valueOf(obj2.isMain()).compareTo(obj1.isMain()));
                        result.setValue(LiveResponse.of(body));
                    } else {
                        result.setValue(LiveResponse.of(errorMapper.fromCodeAndBody(res.code(), res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<CardDepositsResponse> call, final Throwable t) {
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Retrieves card statements from the API.
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv The CVV2 code of the card.
     * @param pin The card password, sent encrypted.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the card's statements or an error.
     */
    public LiveData<LiveResponse<CardStatementsResponse>> getCardStatements(String pan, String expirationDate, String cvv , String pin) {
        final MutableLiveData<LiveResponse<CardStatementsResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            Bank bank = bankDao.findBySwiftCode("IRZAIR");
            User user = userDao.getUser();
            BankCustomer customer = customerDao.getCustomer();
            String customerToken = customer != null ? customer.getToken() : null;
            String encryptedPassword = CryptoUtils.encryptWithUser(pin, user);
            CardStatementsRequest cardStatementsRequest =
                    new CardStatementsRequest(bank.getSwiftCode(), customerToken, pan, encryptedPassword, cvv, expirationDate, 30, 0);

            cardApi.getCardStatements(cardStatementsRequest).enqueue(new retrofit2.Callback<CardStatementsResponse>() {
                @Override
                public void onResponse(final Call<CardStatementsResponse> call, final Response<CardStatementsResponse> res) {
                    if (res.isSuccessful()) {
                        updateCardInBackground(pan, expirationDate, cvv, null, () -> result.postValue(LiveResponse
                                .of(res.body())));
                    } else {
                        result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<CardStatementsResponse> call, final Throwable t) {
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Sends a card deposit update request to the server.
     *
     * @param pan The first value of the request.
     * @param expirationDate The second value of the request.
     * @param status The flag sent with the request.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} indicating the result.
     */
    public LiveData<LiveResponse<BasicResponse>> updateCardDeposit(String pan,
                                                                   String expirationDate, final boolean status) {
        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            Bank bank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            CardDepositUpdateRequest cardDepositUpdateRequest = new CardDepositUpdateRequest(bank.getSwiftCode(),
                    customer.getToken(), pan, expirationDate, status);

            cardApi.updateCardDeposits(cardDepositUpdateRequest).enqueue(new retrofit2.Callback<BasicResponse>() {
                @Override
                public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> res) {
                    if (res.isSuccessful()) {
                        result.setValue(LiveResponse.of(res.body()));
                    } else {
                        result.setValue(LiveResponse.of(errorMapper.fromCodeAndBody(res.code(), res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<BasicResponse> call, final Throwable t) {
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Blocks a card on the server and records the attempt in the action history.
     *
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv The CVV2 code of the card.
     * @param pin The card password, sent encrypted.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} indicating the result.
     */
    public LiveData<LiveResponse<BasicResponse>> blockCard(final String pan, final String expirationDate, final String cvv, final String pin) {
        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            bankDao.findBySwiftCode("IRZAIR");
            User user = userDao.getUser();
            BankCustomer customer = customerDao.getCustomer();
            String timeSinceLastSync = CryptoUtils.timeSinceLastSync(user);
            String encryptedPassword = CryptoUtils.encryptWithUser(pin, user);
            String signature = CryptoUtils.hmacSign(timeSinceLastSync + pan + encryptedPassword + expirationDate + cvv, user);
            CardBlockRequest cardBlockRequest = new CardBlockRequest(encryptedPassword, cvv, expirationDate);

            cardApi.blockCard("IRZAIR", pan, signature, timeSinceLastSync, cardBlockRequest).enqueue(new retrofit2.Callback<BasicResponse>() {

                private void recordBlock(BankCustomer customer, final String pan, final MutableLiveData<LiveResponse<BasicResponse>> result, final Response<BasicResponse> res) {
                    historyDao.insert(new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.SUCCEED, customer == null ? null : customer.getCif(), pan));
                    result.postValue(LiveResponse.of(res.body()));
                }

                @Override
                public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> res) {
                    if (res.isSuccessful()) {
                        updateCardInBackground(pan, expirationDate, cvv, null, () ->
                                recordBlock(customer, pan, result, res));
                    } else {
                        historyDao.insert(new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.FAILED, customer == null ? null : customer.getCif(), pan));
                        result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<BasicResponse> call, final Throwable t) {
                    historyDao.insert(new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.FAILED, customer == null ? null : customer.getCif(), pan));
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Changes the PIN of a card on the server and records the attempt in the action history.
     *
     * @param pan The primary account number of the card.
     * @param expirationDate The expiration date of the card.
     * @param cvv2 The CVV2 code of the card.
     * @param secondPass The current password of the card.
     * @param newSecondPass The new password for the card.
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} indicating the result.
     */
    public LiveData<LiveResponse<BasicResponse>> changePin(final String pan, final String expirationDate, final String cvv2,
                                                           final String secondPass, final String newSecondPass) {
        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        try {
            result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            bankDao.findBySwiftCode("IRZAIR");
            User user = userDao.getUser();
            BankCustomer customer = customerDao.getCustomer();
            String timeSinceLastSync = CryptoUtils.timeSinceLastSync(user);
            String encryptedPassword = CryptoUtils.encryptWithUser(secondPass, user);
            String encryptedNewSecondPass = CryptoUtils.encryptWithUser(newSecondPass, user);
            String signature = CryptoUtils.hmacSign(timeSinceLastSync + pan + encryptedPassword + expirationDate + cvv2 + encryptedNewSecondPass, user);
            ChangePinRequest changePinRequest = new ChangePinRequest(encryptedPassword, cvv2, expirationDate, encryptedNewSecondPass);

            cardApi.changeCardPin("IRZAIR", pan, signature, timeSinceLastSync, changePinRequest).enqueue(new retrofit2.Callback<BasicResponse>() {

                private void recordChangePin(BankCustomer customer, final String pan, final MutableLiveData<LiveResponse<BasicResponse>> result, final Response<BasicResponse> res) {
                    historyDao.insert(new NonPaymentActionHistory(ActionType.CHANGE_PIN, ActionStatus.SUCCEED, customer == null ? null : customer.getCif(), pan));
                    result.postValue(LiveResponse.of(res.body()));
                }

                @Override
                public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> res) {
                    if (res.isSuccessful()) {
                        updateCardInBackground(pan, expirationDate, cvv2, null, () -> {
                            recordChangePin(customer, pan, result, res);
                        });
                    } else {
                        historyDao.insert(new NonPaymentActionHistory(ActionType.CHANGE_PIN, ActionStatus.FAILED, customer == null ? null : customer.getCif(), pan));
                        result.setValue(LiveResponse.of(errorMapper.fromErrorBody(res.errorBody())));
                    }
                }

                @Override
                public void onFailure(final Call<BasicResponse> call, final Throwable t) {
                    historyDao.insert(new NonPaymentActionHistory(ActionType.CHANGE_PIN, ActionStatus.FAILED, customer == null ? null : customer.getCif(), pan));
                    result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            result.setValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
        return result;
    }

    /**
     * Fetches a club token from the server, required for the card sync calls.
     *
     * @return A {@link LiveData} object that will emit a {@link LiveResponse} containing the club token or an error.
     */
    private LiveData<LiveResponse<ClubTokenResponse>> fetchClubToken() {
        final MutableLiveData<LiveResponse<ClubTokenResponse>> result = new MutableLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        final User user = userDao.getUser();
        final String header = "Basic " + CryptoUtils.base64Encode(String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : ""));
        clubApi.getClubToken(header, "DEVICE").enqueue(new retrofit2.Callback<ClubTokenResponse>() {
            @Override
            public void onResponse(Call<ClubTokenResponse> call, Response<ClubTokenResponse> res) {
                if (res.body() != null && res.body().isSuccessful())
                    result.postValue(LiveResponse.of(res.body()));
                else
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(res
                            .errorBody())));
            }

            @Override
            public void onFailure(Call<ClubTokenResponse> call, Throwable t) {
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;

    }

    interface TokenCallback {
        void onBearerToken(String token);
    }

    /**
     * A private helper method that ensures a valid club token is fetched before performing an action.
     *
     * @param action The callback to execute once a valid "bearer" token is available.
     * @param liveData The {@link LiveData} to update with the result.
     */
    private <T> void withBearerToken(TokenCallback action, MediatorLiveData<LiveResponse<T>> liveData) {
        liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        LiveData<LiveResponse<ClubTokenResponse>> src = this.fetchClubToken();
        liveData.addSource(src, r -> {
            if (r == null || r.getLiveStatus() != LiveResponseStatus.SUCCEED) {
                liveData.postValue(LiveResponse.of(r == null ? LiveResponseStatus.FAILED : r.getLiveStatus()));
            } else {
                action.onBearerToken("bearer " + r.getData().getData());
            }
        });
    }

    /**
     * Deletes a list of locally deleted cards on the server once a bearer token is available.
     *
     * @param cards The list of {@link BankCard} entities to delete on the server.
     * @return A {@link LiveData} object that will notify the UI of the operation's status.
     */
    public LiveData<LiveResponse<List<ServerBankCard>>> syncDeletedCards(final List<BankCard> cards) {
        final MediatorLiveData<LiveResponse<List<ServerBankCard>>> liveData = new MediatorLiveData<>();
        liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        withBearerToken(token -> deleteCardsOnServer(cards, liveData, token), liveData);
        return liveData;
    }

    /**
     * Sends a request to delete a list of bank cards on the server.
     *
     * @param cards The list of {@link BankCard} items to be deleted.
     * @param liveData The {@link LiveData} to update with the result.
     * @param token The bearer token for authorization.
     */
    private void deleteCardsOnServer(final List<BankCard> cards,
                                     MediatorLiveData<LiveResponse<List<ServerBankCard>>> liveData
            , final String token) {
        try {
            List<ServerBankCard> serverBankCards = new ArrayList<>();
            for (BankCard card : cards) {
                ServerBankCard serverBankCard = new ServerBankCard(card.getTitle(), card.getPan(),
                        card.getCvv2(), card.getExpirationDate(), card.getServerId(), card.getVersion());
                serverBankCards.add(serverBankCard);
            }

            cardSyncApi.deleteBankCards(token, serverBankCards).enqueue(new retrofit2.Callback<List<ServerBankCard>>() {
                @Override
                public void onResponse(final Call<List<ServerBankCard>> call, final Response<List<ServerBankCard>> res) {
                    if (res.isSuccessful() && res.body() != null) {
                        // Remove local cards that were deleted on the server or are unknown to it
                        List<ServerBankCard> responseBody = res.body();
                        for (final ServerBankCard serverBankCard : responseBody) {
                            if (serverBankCard != null && serverBankCard.getData() != null
                                    && (serverBankCard.isDeleted()
                                    || (serverBankCard.getStatus() == 400 && serverBankCard.getError().equals("not.found")))) {
                                cardDao.deleteCardByPan(serverBankCard.getData().getPan());
                            }
                        }
                        liveData.postValue(LiveResponse.of(res.body()));
                    } else {
                        liveData.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
                    }
                }

                @Override
                public void onFailure(final Call<List<ServerBankCard>> call, final Throwable t) {
                    liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));

                }
            });
        } catch (Exception e) {
            liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(e)));
        }
    }
}
