/*
 * Runs the app's money-transfer requests against a remote transfer service and hands the results
 * to callers. Each method reads the stored customer, and for signed or encrypted calls the user,
 * from local DAOs, then builds a request. It either executes the request synchronously and returns
 * the response object, or enqueues it and returns LiveData that the callback fills in later.
 * Signed operations join a sync-time value, amounts, addresses and the customer token into one
 * string and HMAC it with the user. The signature and the sync-time value are then passed beside
 * the request body. Several submissions also start a shared 30-second cooldown, which callers read
 * through getCooldownSeconds and isCooldownFinished.
 */
package co.dalvevel.izmb.repository;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsRequest;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.ticket.TransferTicketRequest;
import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusRequest;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferStatus;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByCardRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankTransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByCardRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.PreferencesHelper;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance holds the cooldown state below, so every caller that needs a consistent cooldown
 * reading must share the same repository object.
 */
public class TransferRepository {

    private final BankDao bankDao;
    private final BankCustomerDao customerDao;
    private final UserDao userDao;
    private final BankCardDao cardDao;
    private final TransferService transferApi;
    private final ErrorMapper errorHandler;
    private final DestinationDao destinationDao;
    /**
     * True while no cooldown timer is running. startCooldown sets it to false, and the timer's
     * onFinish sets it back to true, as does a failure to start the timer.
     */
    private boolean cooldownFinished = true;
    /**
     * Milliseconds left in the current cooldown. It starts at 30000 and is lowered on each
     * one-second tick. onFinish does not reset it, so after a cooldown it keeps the last tick's
     * value.
     */
    private long cooldownRemaining = 0;
    /**
     * A single formatter shared by every instance. It writes local date and time down to seconds
     * with a literal T separator and no time zone or milliseconds. It is used for the
     * auto-transfer and calculation dates.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    public TransferRepository(BankDao bankDao, BankCustomerDao customerDao, UserDao userDao,
                              BankCardDao cardDao, DestinationDao destinationDao, TransferService transferApi,
                              ErrorMapper errorHandler, PreferencesHelper preferencesHelper) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.cardDao = cardDao;
        this.destinationDao = destinationDao;
        this.transferApi = transferApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Starts a 30-second countdown only when none is running, so repeated calls inside the window
     * neither restart nor lengthen it. For example, a second transfer 10 s after the first still
     * leaves about 20 s of cooldown. Callers start it without waiting for the server's answer.
     */
    private void startCooldown() {
        try {
            if (cooldownFinished) {
                cooldownFinished = false;
                cooldownRemaining = 30000;
                // Ticks every 1000 ms, and each tick stores millisUntilFinished. About 12 s in,
                // cooldownRemaining is near 18000 and getCooldownSeconds reports 18.
                new CountDownTimer(cooldownRemaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        cooldownRemaining = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        cooldownFinished = true;
                    }
                }.start();
            }
        } catch (Exception e) {
            // If the timer cannot be created or started, for example on a thread that cannot host
            // its handler, the flag is restored so the app is not stuck in a cooldown that will
            // never end.
            cooldownFinished = true;
            e.printStackTrace();
        }
    }

    /**
     * Blocks on Retrofit's execute(), so it must not run on the main thread. Errors come back as
     * an empty AutoAchTransferResponse filled in by errorHandler, never as a thrown exception.
     * Unlike the plain auto transfer, it does not start the cooldown.
     */
    public AutoAchTransferResponse submitAutoAchTransfer(String swift, String source, long amount, String destination, String fromDate, String toDate, List<Date> dates, Destination requestedDestination, String otp) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();
            User user = userDao.getUser();

            // The sync-time value is both the first piece of the signed string and a separate
            // argument to the call, so both must come from this one call.
            String syncTimeDifference = CryptoUtils.timeSinceLastSync(user);
            String cif = CryptoUtils.encryptWithUser(destination, user);
            String dstn = CryptoUtils.encryptWithUser(fromDate, user);
            // The order of these appends defines the signed string, so reordering or adding a
            // piece changes the signature. StringBuilder writes the long amount as plain decimal
            // digits, so 150000 becomes "150000". The encrypted destination, not the clear one, is
            // what gets signed.
            StringBuilder signatureMaterial = new StringBuilder();
            signatureMaterial.append(syncTimeDifference);
            signatureMaterial.append(amount);
            signatureMaterial.append(swift);
            signatureMaterial.append(source);
            signatureMaterial.append(dbCustomer.getToken());
            signatureMaterial.append(cif);

            String signature = CryptoUtils.hmacSign(signatureMaterial.toString(), user);

            // Each date becomes a Period whose first field is null and whose second is the
            // formatted date. An empty list sends no periods.
            List<AutoAchTransferRequest.Period> parsedDates = new ArrayList<>();
            for (Date date : dates) {
                parsedDates.add(new AutoAchTransferRequest.Period(null, dateFormat.format(date)));
            }

            AutoAchTransferRequest request = new AutoAchTransferRequest(dbCustomer.getCif(), dbCustomer.getToken(), cif, dstn, toDate, parsedDates, otp);
            // The fixed code "IRZAIR" goes in the first argument, while the caller's swift goes
            // separately and is also part of the signature.
            Response<AutoAchTransferResponse> response = transferApi.createAutoAchTransfer("IRZAIR", swift, source, amount, signature, syncTimeDifference, request).execute();
            if (response.isSuccessful()) {
                // The destination is saved locally only after the server accepts the transfer, so
                // a rejected request leaves the destination table unchanged. Passing null skips
                // saving.
                if (requestedDestination != null)
                    destinationDao.insert(requestedDestination);
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoAchTransferResponse());
        } catch (Exception e) {
            // Any exception lands here, including a NullPointerException when no customer or user
            // is stored. It is turned into a response object instead of reaching the caller.
            return errorHandler.applyException(e, new AutoAchTransferResponse());
        }
    }

    /**
     * Works like submitAutoAchTransfer: it signs the same fields in the same order and saves the
     * destination only on success. It differs in sending a single formatted end date plus the
     * schedule fields instead of a list of dates.
     */
    public AutoTransferResponse submitAutoTransfer(String swift, String source, long amount, String destination, String fromDate, Date toDate, int submissionType, String weekDays, int repeatNumber, int interval, Destination requestedDestination, String otp) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();
            User user = userDao.getUser();

            String syncTimeDifference = CryptoUtils.timeSinceLastSync(user);
            String cif = CryptoUtils.encryptWithUser(destination, user);
            String dstn = CryptoUtils.encryptWithUser(fromDate, user);
            StringBuilder signatureMaterial = new StringBuilder();
            signatureMaterial.append(syncTimeDifference);
            signatureMaterial.append(amount);
            signatureMaterial.append(swift);
            signatureMaterial.append(source);
            signatureMaterial.append(dbCustomer.getToken());
            signatureMaterial.append(cif);

            String signature = CryptoUtils.hmacSign(signatureMaterial.toString(), user);

            AutoTransferRequest request = new AutoTransferRequest(dbCustomer.getCif(), dbCustomer.getToken(), cif, dstn, dateFormat.format(toDate), submissionType, weekDays, repeatNumber, interval, otp);
            // The cooldown starts before the blocking call, so it runs even when the request then
            // fails or throws.
            startCooldown();
            Response<AutoTransferResponse> response = transferApi.createAutoTransfer("IRZAIR", swift, source, amount, signature, syncTimeDifference, request).execute();
            if (response.isSuccessful()) {
                if (requestedDestination != null)
                    destinationDao.insert(requestedDestination);
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoTransferResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new AutoTransferResponse());
        }
    }

    /**
     * Nothing here is inside a try block, so a missing user or customer throws to the caller
     * before anything is sent. The returned LiveData holds IN_PROGRESS at once and later a single
     * result or error.
     */
    public LiveData<LiveResponse<BatchTransferResponse>> submitBatchTransfer(String source, String password, String secondPassword, String description, boolean transferByCard, List<BatchTransferRequest.BatchTransferDestination> destinations, String otp) {
        MutableLiveData<LiveResponse<BatchTransferResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer dbCustomer = customerDao.getCustomer();

        String syncTimeDifference = CryptoUtils.timeSinceLastSync(user);
        // setValue is used for the initial state, so this method must be called on the main
        // thread.
        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);
        String encryptedSecondPassword = CryptoUtils.encryptWithUser(secondPassword, user);

        BatchTransferRequest batchRequest = new BatchTransferRequest(dbCustomer.getCif(), dbCustomer.getToken(), encryptedPassword, encryptedSecondPassword, description, transferByCard, destinations, otp);

        // The signed string is sync time, the request's total amount, source, token and the
        // encrypted first password, then each destination followed by its amount in list order.
        // Reordering the destinations therefore changes the signature.
        StringBuilder signatureMaterial = new StringBuilder();
        signatureMaterial.append(syncTimeDifference);
        signatureMaterial.append(batchRequest.getAmount());
        signatureMaterial.append(source);
        signatureMaterial.append(dbCustomer.getToken());
        signatureMaterial.append(encryptedPassword);

        for (BatchTransferRequest.BatchTransferDestination destination : destinations) {
            signatureMaterial.append(destination.getDestination());
            signatureMaterial.append(destination.getAmount());
        }
        String signature = CryptoUtils.hmacSign(signatureMaterial.toString(), user);
        transferApi.batchTransfer("IRZAIR",
                source,
                signature,
                syncTimeDifference,
                batchRequest).enqueue(new Callback<BatchTransferResponse>() {
            @Override
            public void onResponse(Call<BatchTransferResponse> call, Response<BatchTransferResponse> response) {
                BatchTransferResponse batchResponse;
                if (response.isSuccessful()) {

                    batchResponse = response.body();
                } else {

                    batchResponse = errorHandler.applyErrorBody(response.errorBody(), new BatchTransferResponse());
                }

                // Whether the server accepted or rejected the batch, the response is filled with
                // the source, the current time converted by CalendarUtils.persianFromDate, and the
                // total amount the request reports.
                batchResponse.setSource(source);
                batchResponse.setDate(CalendarUtils.persianFromDate(new Date()).getFormattedDate());
                batchResponse.setAmount(batchRequest.getAmount());
                // Starts from the full requested total and subtracts every row that was neither
                // accepted nor completed. This leaves the amount that actually went through.
                long successfulSum = batchRequest.getAmount();
                if (batchResponse.getRows() != null) {

                    // keep only the rows that did not go through and subtract their amounts
                    List<BatchTransferResponse.Row> newRows = new ArrayList<>();

                    for (BatchTransferResponse.Row destination : batchResponse.getRows()) {

                        // Each failed row takes its amount from the matching destination in the
                        // request, looked up by destination address. For example, with a total of
                        // 500 split into A=200 and B=300, where only B fails, the rows become [B
                        // with 300] and the success amount is 200. With no rows at all, the
                        // success amount stays equal to the full total.
                        if (!destination.getStatus().equals(BatchTransferStatus.ACCEPTED) && !destination.getStatus().equals(BatchTransferStatus.COMPLETED)) {
                            String destinationCif = destination.getDestination();
                            BatchTransferRequest.BatchTransferDestination parentDestination;
                            parentDestination = batchRequest.findByDestinationAddress(destinationCif);
                            destination.setAmount(parentDestination.getAmount());
                            successfulSum -= parentDestination.getAmount();
                            newRows.add(destination);
                        }
                    }
                    batchResponse.setRows(newRows);
                }

                batchResponse.setSuccessAmount(successfulSum);
                // postValue is used for the result, so it reaches observers on the main thread
                // whichever thread runs the callback.
                result.postValue(LiveResponse.of(batchResponse));
            }

            @Override
            public void onFailure(Call<BatchTransferResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorHandler.parseThrowable(t)));

            }
        });

        // Runs right after enqueue, so the cooldown begins while the batch is still in flight.
        startCooldown();
        return result;
    }

    /**
     * Synchronous, and the request is not signed. fromDate must be non-null or formatting throws,
     * which is caught and mapped. A null toDate is sent as null, and a null repeatNumber is passed
     * through unchanged.
     */
    public AutoAchTransferCalculateResponse calculateAutoAchTransfer(Date fromDate, Date toDate, int submissionType, String weekDays, Integer repeatNumber) {
        try {
            Bank dbBank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            AutoAchTransferCalculateRequest request;
            // Unlike the submit methods, the swift code here comes from the stored bank row. If no
            // bank row exists, the NullPointerException is caught below.
            request = new AutoAchTransferCalculateRequest(dbCustomer.getCif(), dbCustomer.getToken(), dbBank.getSwiftCode(), dateFormat.format(fromDate), toDate == null ? null : dateFormat.format(toDate), submissionType, weekDays, repeatNumber);
            Response<AutoAchTransferCalculateResponse> response = transferApi.calculateAutoAchTransfer(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoAchTransferCalculateResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new AutoAchTransferCalculateResponse());
        }
    }

    /**
     * Sends only the customer's cif and token, with the transfer id as a separate call argument.
     * No signature or encrypted field is involved.
     */
    public AutoTransferCancelResponse cancelAutoTransfer(String transferId) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            AutoTransferCancelRequest request = new AutoTransferCancelRequest(dbCustomer.getCif(), dbCustomer.getToken());
            Response<AutoTransferCancelResponse> response = transferApi.cancelAutoTransfer("IRZAIR", transferId, request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoTransferCancelResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new AutoTransferCancelResponse());
        }
    }

    /**
     * synchronized keeps calls on one instance from overlapping while the request is built and
     * enqueued. The callback runs later, outside the lock. A missing customer is tolerated here:
     * cif and token stay null.
     */
    public synchronized LiveData<LiveResponse<TransferResponse>> transferByCard(String source, String password, String expirationDate, String cvv2, boolean abroadSwap, String destinationAddress, String amount, String otp, String description, String paymentId) {
        MutableLiveData<LiveResponse<TransferResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer dbCustomer = customerDao.getCustomer();
        String token = null;
        String cif = null;
        if (dbCustomer != null) {
            cif = dbCustomer.getCif();
            token = dbCustomer.getToken();
        }

        String syncTimeDifference = CryptoUtils.timeSinceLastSync(user);
        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);

        StringBuilder signatureMaterial = new StringBuilder();
        signatureMaterial.append(syncTimeDifference);
        signatureMaterial.append(amount);
        signatureMaterial.append(source);
        signatureMaterial.append(destinationAddress);
        // A null token is appended as the text "null", so with no stored customer the signed
        // string ends with "nullnull".
        signatureMaterial.append(token);
        // the signed material ends with the literal text "null"
        signatureMaterial.append("null");

        String signature = CryptoUtils.hmacSign(signatureMaterial.toString(), user);

        TransferByCardRequest transferRequest;
        // The password is encrypted with the user, but expirationDate and cvv2 go into the request
        // as given.
        transferRequest = new TransferByCardRequest(cif,
                token,
                encryptedPassword,
                expirationDate,
                cvv2,
                otp,
                description,
                paymentId, abroadSwap);

        transferApi.transferByCard("IRZAIR",
                source,
                destinationAddress,
                amount,
                signature,
                syncTimeDifference,
                transferRequest).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                if (response.isSuccessful()) {
                    // The source card is looked up by number and the customer's cif, or by the
                    // text "none" when no customer is stored. Only a successful transfer updates
                    // the stored card, so card details the server rejected are never saved.
                    BankCard dbSource = cardDao.findCard(source, dbCustomer != null ? dbCustomer.getCif() : "none");

                    if (dbSource != null) {
                        if (dbCustomer != null) {
                            // Adds the current customer to the card's allowed list, then stores
                            // the cvv2 and expiration date that just worked, so later screens can
                            // reuse them.
                            dbSource.addAllowedCif(dbCustomer.getCif());
                        }
                        dbSource.setCvv2(cvv2);
                        dbSource.setExpirationDate(expirationDate);
                        cardDao.updateCard(dbSource);
                    }
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorHandler.parseThrowable(t)));

            }
        });
        // The cooldown starts as soon as the request is enqueued, before any answer arrives.
        startCooldown();

        return result;
    }

    /**
     * Synchronous and unsigned. It sends cif, the stored bank's swift code, token, the item id and
     * the chosen action. A missing bank or customer becomes an NPE, which is caught and mapped.
     */
    public AchTransferChangeStatusResponse changeAchTransferStatus(AchTransferChangeAction action, String id) {
        try {
            Bank dbBank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            AchTransferChangeStatusRequest request = new AchTransferChangeStatusRequest(dbCustomer.getCif(), dbBank.getSwiftCode(), dbCustomer.getToken(), id, action);
            Response<AchTransferChangeStatusResponse> response = transferApi.changeAchTransferStatus(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AchTransferChangeStatusResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new AchTransferChangeStatusResponse());
        }
    }

    /**
     * Not wrapped in a try block: a missing customer, or a null destinationAddress, throws to the
     * caller. The signature covers the encrypted first password only. The second password is sent
     * encrypted in the body but is not signed.
     */
    public LiveData<LiveResponse<TransferResponse>> transferByDeposit(String source, String destinationAddress, String amount, String password, String secondPassword, String description, String paymentId, String reason) {
        MutableLiveData<LiveResponse<TransferResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank dbBank = bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer dbCustomer = customerDao.getCustomer();

        String syncTimeDifference = CryptoUtils.timeSinceLastSync(user);
        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);
        String encryptedSecondPassword = CryptoUtils.encryptWithUser(secondPassword, user);

        StringBuilder signatureMaterial = new StringBuilder();
        signatureMaterial.append(syncTimeDifference);
        signatureMaterial.append(amount);
        signatureMaterial.append(source);
        signatureMaterial.append(destinationAddress);
        signatureMaterial.append(dbCustomer.getToken());
        signatureMaterial.append(encryptedPassword);

        String signature = CryptoUtils.hmacSign(signatureMaterial.toString(), user);
        Call<TransferResponse> call;
        Callback<TransferResponse> listener;

        // The cooldown starts before the route is chosen, so both branches share it.
        startCooldown();
        // IBAN destinations go through the interbank transfer
        if (destinationAddress.startsWith("IR")) {
            InterbankTransferByDepositRequest transferRequest;
            transferRequest = new InterbankTransferByDepositRequest(dbCustomer.getCif(),
                    dbCustomer.getToken(),
                    encryptedPassword,
                    encryptedSecondPassword,
                    description,
                    paymentId,
                    reason);
            call = transferApi.transferInterbankByDeposit("IRZAIR",
                    source,
                    destinationAddress,
                    amount,
                    signature,
                    syncTimeDifference,
                    transferRequest);

            listener = new Callback<TransferResponse>() {
                @Override
                public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                    if (response.isSuccessful()) {

                        result.setValue(LiveResponse.of(response.body()));
                    } else {
                        result.setValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<TransferResponse> call, Throwable t) {
                    result.setValue(LiveResponse.of(errorHandler.parseThrowable(t)));

                }
            };
        } else {
            TransferByDepositRequest transferRequest;
            transferRequest = new TransferByDepositRequest(dbCustomer.getCif(),
                    dbCustomer.getToken(),
                    encryptedPassword,
                    encryptedSecondPassword,
                    description,
                    paymentId);
            // The internal path takes its swift code from the stored bank row, while the interbank
            // path uses the fixed "IRZAIR".
            call = transferApi.transferByDeposit(dbBank.getSwiftCode(),
                    source,
                    destinationAddress,
                    amount,
                    signature,
                    syncTimeDifference,
                    transferRequest);


            listener = new Callback<TransferResponse>() {
                @Override
                public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                    if (response.isSuccessful()) {

                        result.setValue(LiveResponse.of(response.body()));
                    } else {
                        result.setValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<TransferResponse> call, Throwable t) {
                    // In this branch the raw Throwable is wrapped as it is, without going through
                    // errorHandler.
                    result.setValue(LiveResponse.of(t));

                }
            };
        }
        // A single enqueue sends whichever call and listener the branch above prepared.
        call.enqueue(listener);

        return result;
    }


    /**
     * Thin wrapper that asks the shared statements fetch for the "ach" type.
     */
    public InterbankStatementsResponse getAchStatements(int year, int month, String source, Date fromDate, Date toDate) {
        return fetchInterbankStatements("ach", year, month, source, fromDate, toDate);
    }

    /**
     * Synchronous and unsigned. The year and month go into the request body along with the
     * customer's identity and the stored bank's swift code.
     */
    public AutoTransferDetailResponse getAutoTransferDetail(String transferId, int year, int month) {

        try {
            Bank dbBank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            AutoTransferDetailRequest request = new AutoTransferDetailRequest(dbCustomer.getCif(), dbBank.getSwiftCode(), dbCustomer.getToken(), transferId, year, month);
            Response<AutoTransferDetailResponse> response = transferApi.getAutoTransferDetail(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoTransferDetailResponse());

        } catch (Exception e) {
            return errorHandler.applyException(e, new AutoTransferDetailResponse());
        }
    }

    /**
     * Same pattern as getAutoTransferDetail, but without a transfer id, listing every auto
     * transfer for that month.
     */
    public AutoTransferStatementsResponse getAutoTransferStatements(int year, int month) {

        try {
            Bank dbBank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            AutoTransferStatementsRequest request = new AutoTransferStatementsRequest(dbCustomer.getCif(), dbBank.getSwiftCode(), dbCustomer.getToken(), year, month);
            Response<AutoTransferStatementsResponse> response = transferApi.getAutoTransferStatements(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            return errorHandler.applyErrorBody(response.errorBody(), new AutoTransferStatementsResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new AutoTransferStatementsResponse());
        }
    }

    /**
     * Does not use the stored customer. The source, the encrypted password, the OTP, the captcha
     * and the mode flag go in the body, and the destination is a separate argument. It does not
     * start the cooldown.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwnerByCard(String source, String password, String otp, String captcha, boolean transferByCard, String destination) {

        MutableLiveData<LiveResponse<DestinationOwnerResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();

        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);

        DestinationOwnerByCardRequest transferRequest;
        transferRequest = new DestinationOwnerByCardRequest(source, encryptedPassword, otp, captcha, transferByCard);

        transferApi.getDestinationOwnerByCard("IRZAIR",
                destination,
                transferRequest).enqueue(new Callback<DestinationOwnerResponse>() {
            @Override
            public void onResponse(Call<DestinationOwnerResponse> call, Response<DestinationOwnerResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<DestinationOwnerResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorHandler.parseThrowable(t)));
            }
        });
        return result;
    }

    /**
     * The body carries only the customer's token. Because the lookup is outside any try block, a
     * missing customer throws to the caller.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwnerByDeposit(String destination) {
        MutableLiveData<LiveResponse<DestinationOwnerResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        BankCustomer dbCustomer = customerDao.getCustomer();

        DestinationOwnerByDepositRequest transferRequest;
        transferRequest = new DestinationOwnerByDepositRequest(dbCustomer.getToken());
        transferApi.getDestinationOwnerByDeposit("IRZAIR",
                destination,
                transferRequest).enqueue(new Callback<DestinationOwnerResponse>() {
            @Override
            public void onResponse(Call<DestinationOwnerResponse> call, Response<DestinationOwnerResponse> response) {
                if (response.isSuccessful()) {

                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<DestinationOwnerResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorHandler.parseThrowable(t)));

            }
        });
        return result;
    }

    /**
     * Shared by the ach and rtgs statement methods, which differ only in the type string. Dates
     * are sent as epoch milliseconds in decimal text, so a Date whose getTime() is 1000 becomes
     * "1000". A null date is sent as null.
     */
    protected InterbankStatementsResponse fetchInterbankStatements(String type, int year, int month, String source, Date fromDate, Date toDate) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer dbCustomer = customerDao.getCustomer();

            InterbankStatementsRequest request;
            request = new InterbankStatementsRequest(dbCustomer.getCif(), dbCustomer.getToken(), type, source,
                    fromDate == null ? null : String.valueOf(fromDate.getTime()),
                    toDate == null ? null : String.valueOf(toDate.getTime()),
                    year, month
            );
            Response<InterbankStatementsResponse> response = transferApi.getInterbankStatements("IRZAIR", request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }

            return errorHandler.applyErrorBody(response.errorBody(), new InterbankStatementsResponse());
        } catch (Exception e) {
            return errorHandler.applyException(e, new InterbankStatementsResponse());
        }
    }

    /**
     * Thin wrapper that asks the shared statements fetch for the "rtgs" type.
     */
    public InterbankStatementsResponse getRtgsStatements(int year, int month, String source, Date fromDate, Date toDate) {
        return fetchInterbankStatements("rtgs", year, month, source, fromDate, toDate);
    }

    /**
     * Synchronous, but it returns a LiveResponse directly rather than LiveData. A success with an
     * empty body is treated as an error. The customer lookup is outside the try block, and only
     * IOException is caught, so a null customer or a runtime exception reaches the caller.
     */
    public LiveResponse<TransferLimitsResponse> getTransferLimits(String source) {
        BankCustomer customer = customerDao.getCustomer();
        TransferLimitsRequest request = new TransferLimitsRequest(customer.getToken(), "IRZAIR", source);
        try {
            Response<TransferLimitsResponse> response = transferApi.getTransferLimits(request).execute();
            if (response.isSuccessful() && response.body() != null)
                return LiveResponse.of(response.body());
            else {
                return LiveResponse.of(errorHandler.parseErrorBody(response.errorBody()));
            }
        } catch (IOException e) {
            return LiveResponse.of(errorHandler.parseThrowable(e));
        }
    }

    /**
     * No customer data is sent. Because postValue is used, observers may receive only the final
     * value if the response arrives before the pending IN_PROGRESS is delivered.
     */
    public LiveData<LiveResponse<AchReasonResponse>> getAchReasons() {
        MutableLiveData<LiveResponse<AchReasonResponse>> result = new MutableLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        transferApi.getAchReasons().enqueue(new Callback<AchReasonResponse>() {
            @Override
            public void onResponse(Call<AchReasonResponse> call, Response<AchReasonResponse> response) {
                if (response.isSuccessful() && response.body() != null)
                    result.postValue(LiveResponse.of(response.body()));
                else {
                    // An error reply is reduced to a plain FAILED status, and its body is not
                    // parsed.
                    result.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
                }
            }

            @Override
            public void onFailure(Call<AchReasonResponse> call, Throwable t) {
                result.postValue(LiveResponse.of(errorHandler.parseThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Integer division drops the fraction, so 29999 ms reports 29 seconds and 999 ms reports 0.
     */
    public long getCooldownSeconds() {
        return cooldownRemaining / 1000;
    }

    /**
     * Reads the flag that startCooldown clears and the timer's onFinish sets again.
     */
    public boolean isCooldownFinished() {
        return cooldownFinished;
    }

    /**
     * Unlike the transfer methods, nothing is encrypted or signed here. The password and signature
     * are passed on exactly as received. A missing customer throws before the request is enqueued.
     */
    public LiveData<LiveResponse<TransferTicketResponse>> submitTransferTicket(String otp, String password, String signature, String transferType, String destination, String amount, List<BatchTransferRequest.BatchTransferDestination> destinations) {
        MutableLiveData<LiveResponse<TransferTicketResponse>> result = new MutableLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        // The ticket request bundles the token, the fixed "IRZAIR" code and every caller-supplied
        // field, including the optional list of batch destinations.
        TransferTicketRequest request = new TransferTicketRequest(customer.getToken(), "IRZAIR", otp, password, signature, transferType, destination, amount, destinations);

        transferApi.createTransferTicket(request).enqueue(new Callback<TransferTicketResponse>() {
            @Override
            public void onResponse(Call<TransferTicketResponse> call, Response<TransferTicketResponse> response) {
                if (response.isSuccessful() && response.body() != null)
                    result.postValue(LiveResponse.of(response.body()));
                else {
                    result.postValue(LiveResponse.of(errorHandler.parseErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<TransferTicketResponse> call, Throwable t) {
                result.postValue(LiveResponse.of(errorHandler.parseThrowable(t)));
            }
        });

        return result;
    }
}
