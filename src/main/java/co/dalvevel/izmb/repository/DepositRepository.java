/*
 * Keeps the stored deposit accounts and their cards in step with the deposit web service, and
 * forwards statement, report and balance requests to it. fetchDeposits reads the bank and customer
 * rows and calls the service asynchronously. On success it hands the response to
 * saveDepositsAsync, which runs the database rewrite on an io thread inside a transaction and then
 * posts the response to the caller's LiveData. Most methods return a LiveData that starts at
 * IN_PROGRESS and later receives one result or a mapped error; getDepositStatements instead blocks
 * and returns the response object. Downloaded statements are streamed to a file in the IZMB folder
 * on external storage.
 */
package co.dalvevel.izmb.repository;

import android.annotation.SuppressLint;
import android.os.Environment;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.deposit.DepositBalanceRequest;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositCardsResponse;
import co.dalvevel.izmb.api.model.deposit.DepositStatementReportRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsCriteriaRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsDownloadRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsRequest;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;
import co.dalvevel.izmb.util.date.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DepositRepository {

    private final BankAccountDao bankAccountDao;
    private final BankCardDao bankCardDao;
    private final BankCustomerDao customerDao;

    private final BankDao bankDao;
    private final PreferencesHelper preferences;
    private final co.dalvevel.izmb.service2.DepositService depositApi;
    private final ErrorMapper errorHandler;
    /**
     * Used only to wrap the deposit rewrite in a transaction.
     */
    private final MyDatabase database;

    public DepositRepository(BankAccountDao bankAccountDao, BankCardDao bankCardDao, BankDao bankDao,
                          BankCustomerDao customerDao, PreferencesHelper preferences,
                          co.dalvevel.izmb.service2.DepositService depositApi, ErrorMapper errorHandler,
                          MyDatabase database) {

        this.bankAccountDao = bankAccountDao;
        this.bankCardDao = bankCardDao;
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.preferences = preferences;
        this.depositApi = depositApi;
        this.errorHandler = errorHandler;
        this.database = database;
    }

    /**
     * Rewrites the stored customer, accounts and cards from one deposits response and returns the
     * same response object. It takes the CIF from the response's customer, sets it on the passed
     * customer and inserts that row. It then builds a new BankAccount row for each deposit and a
     * new BankCard row for each of that deposit's cards, linked to the account's generated id.
     */
    private UserDepositsResponse saveDepositsLocally(UserDepositsResponse response,
                                                    BankCustomer customer, Bank bank) {
        String customerCif = response.getCustomer().getCode();

        customer.setCif(customerCif);
        customerDao.insertCustomer(customer);

        // To save updated card data later
        List<BankCard> cardForMerge = bankCardDao.getCardsByOwner(customerCif);

        bankCardDao.deleteCardsByOwner(customerCif);

        bankAccountDao.deleteById(customer.getId());

        for (UserDepositsResponse.Deposit d : response.getItems()) {

            // The update time is the current instant: the Tehran zone only shapes the Calendar,
            // and getTime() gives the same Date in any zone. The three booleans are stored as 1 or
            // 0.
            BankAccount account = new BankAccount(
                    bank.getId(), customer.getId(), d.getDepositNumber(), d.getDepositTitle(),
                    d.getAvailableBalance(), Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran")).getTime(),
                    d.getIBAN(), d.getCurrency(), d.isCanWithdrawAlone() ? 1 : 0, d.isChequeSupport() ? 1 : 0,
                    d.isBookletInitEnabled() ? 1 : 0);
            // The generated row id becomes the account key for every card built in the inner loop.
            long accountId = bankAccountDao.insert(account);
            List<BankCard> cards = new ArrayList<>();
            for (DepositCardsResponse.Card card : d.getCards().getItems()) {
                // Both lookups search, by PAN, the cards read before the delete: one looks for a
                // row that has a CIF, the other for a row whose CIF is null.
                BankCard bankCardWithCif = findCardWithCif(card.getPan(), cardForMerge);
                BankCard bankCardWithoutCif = findCardWithoutCif(card.getPan(), cardForMerge);

                // CVV2 comes from the CIF-bearing row when that row has a CVV2. Otherwise it comes
                // from the CIF-less row only if isCifAllowed accepts this customer's CIF, and
                // otherwise it is null. For example, a PAN whose only old row has no CIF and fails
                // that check is reinserted without a CVV2.
                String cvv2 = (bankCardWithCif != null && bankCardWithCif.getCvv2() != null) ?
                        bankCardWithCif.getCvv2() :
                        (bankCardWithoutCif != null && bankCardWithoutCif.isCifAllowed(customerCif)) ?
                                bankCardWithoutCif.getCvv2() : null;
                // Expiry follows the same preference but takes the CIF-less row's value without
                // the CIF check, so the result can still be null.
                String expDate = (bankCardWithCif != null && bankCardWithCif.getExpirationDate() != null) ?
                        bankCardWithCif.getExpirationDate() :
                        (bankCardWithoutCif != null) ?
                                bankCardWithoutCif.getExpirationDate() : null;
                // The title comes from the CIF-bearing row whenever one exists, even if that title
                // is null; the CIF-less row supplies it only when no CIF-bearing row exists.
                String title = bankCardWithCif != null ? bankCardWithCif.getTitle() :
                        bankCardWithoutCif != null ? bankCardWithoutCif.getTitle() : null;

                // Every new card gets the deposit's available balance, this customer's CIF and
                // SyncStatus.EXCLUDE, whatever the old row held for these.
                cards.add(new BankCard(
                        bank.getId(), accountId, card.getPan(),
                        cvv2, expDate, title, d.getAvailableBalance(),
                        customerCif, null, SyncStatus.EXCLUDE
                ));
            }

            // Cards are inserted once per deposit, after its account row exists; a deposit with no
            // cards passes an empty list.
            bankCardDao.insertCards(cards);
        }

        // These preferences are written only after every deposit is stored, so an exception
        // earlier leaves the previous values. CardUpdated is true only when the response reports
        // no card load exception.
        preferences.putLong("DepositsLastUpdate", Calendar.getInstance().getTimeInMillis());
        preferences.putBoolean("CardUpdated", response.getCardLoadException() == null);

        return response;
    }

    /**
     * Runs a DepositSaveCallable, built from this repository and the same three arguments, through
     * database.runInTransaction and returns its result as the response.
     */
    private UserDepositsResponse saveDepositsInTransaction(UserDepositsResponse response,
                                                           BankCustomer customer, Bank bank) {

        return (UserDepositsResponse) database.runInTransaction(new DepositSaveCallable(this, response, customer, bank));
    }

    /**
     * Maps the throwable through the error mapper and posts it; saveDepositsAsync uses this when
     * the transaction fails.
     */
    private void postError(androidx.lifecycle.MutableLiveData<LiveResponse<UserDepositsResponse>> liveData, Throwable t) {
        liveData.postValue(LiveResponse.of(errorHandler.mapThrowable(t)));
    }

    /**
     * This is a blocking call: execute() runs the request on the calling thread, so it must not be
     * called on the Android main thread. On success it returns the body. An HTTP error body or any
     * Exception fills a fresh DepositStatementsResponse through the error mapper, so callers get a
     * response object instead of an exception.
     */
    public DepositStatementsResponse getDepositStatements(String depositNumber, int skip, int take, Date from, Date till) {

        try {
            bankDao.findBySwiftCode("IRZAIR");
            // If no customer row comes back, the resulting NullPointerException on the next line
            // is caught below and returned as an error response.
            BankCustomer customer = customerDao.getCustomer();


            // Dates are sent as epoch milliseconds in text; for example, a Date at 1000 ms becomes
            // "1000". A null bound is sent as null, and skip and take pass through unchanged.
            DepositStatementsRequest requestBody = new DepositStatementsRequest(customer.getCif(), customer.getToken(),
                    skip, take, from == null ? null : String.valueOf(from.getTime()),
                    till == null ? null : String.valueOf(till.getTime()));
            Response<DepositStatementsResponse> response =
                    depositApi.getDepositStatements("IRZAIR", depositNumber, requestBody).execute();
            if (response.isSuccessful())
                return response.body();
            else {
                DepositStatementsResponse errorResponse = new DepositStatementsResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            DepositStatementsResponse errorResponse = new DepositStatementsResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    public BankAccount getAccount(long accountId) {
        return bankAccountDao.getById(accountId);
    }

    public BankAccount getAccountByNumber(String depositNumber){
        return bankAccountDao.getByAccountNumber(depositNumber);
    }

    public LiveData<BankAccount> getAccountLiveData(long accountId) {
        return bankAccountDao.observeById(accountId);
    }

    /**
     * Must be called on the main thread, because setValue here and in the callbacks requires it;
     * Retrofit on Android delivers enqueue callbacks on the main thread. The bank and customer are
     * read on the caller's thread before the request is queued. With no try block here, a failure
     * in those reads reaches the caller.
     */
    public LiveData<LiveResponse<UserDepositsResponse>> fetchDeposits(String customerId) {

        androidx.lifecycle.MutableLiveData<LiveResponse<UserDepositsResponse>> liveData = new androidx.lifecycle.MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        BankCustomer customer = customerDao.findCustomer(customerId);

        UserDepositsRequest request = new UserDepositsRequest(customer.getToken());

        depositApi.getUserDeposits("IRZAIR", request).enqueue(new retrofit2.Callback<UserDepositsResponse>() {
            @Override
            public void onResponse(Call<UserDepositsResponse> call, Response<UserDepositsResponse> response) {
                if (response.isSuccessful()) {
                    // A success only starts the save; the LiveData stays IN_PROGRESS until
                    // saveDepositsAsync posts the response or an error.
                    saveDepositsAsync(response.body(), customer, bank, liveData);
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<UserDepositsResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));

            }
        });

        return liveData;
    }


    public List<BankAccount> getAccounts(long customerId) {
        return bankAccountDao.getAllByOwner(customerId);
    }

    public LiveData<List<BankAccount>> getAccountsLiveData(long customerId) {
        return bankAccountDao.observeAllByOwner(customerId);
    }

    public LiveData<BankCustomer> getCustomerLiveData(){
        return customerDao.getCustomerLiveData();
    }

    /**
     * Saves on the caller's thread without the transaction wrapper and returns the response object
     * it was given.
     */
    public UserDepositsResponse saveDepositsAsUpdate(UserDepositsResponse response, BankCustomer customer, Bank bank) {
        saveDepositsLocally(response, customer, bank);

        return response;
    }


    /**
     * Returns the first card, in list order, whose PAN matches and whose CIF is null; a null list
     * or no match gives null.
     */
    protected BankCard findCardWithoutCif(String pan, List<BankCard> cards) {

        if (cards != null)
            for (BankCard c : cards)
                if (c.getPan().equals(pan) && c.getCif() == null)
                    return c;

        return null;

    }

    /**
     * Same search as findCardWithoutCif, but the first match must have a non-null CIF.
     */
    protected BankCard findCardWithCif(String pan, List<BankCard> cards) {

        if (cards != null)
            for (BankCard c : cards)
                if (c.getPan().equals(pan) && c.getCif() != null)
                    return c;

        return null;

    }

    /**
     * The transaction runs on an io thread and its outcome is observed on the main thread. On
     * success the response passed in is posted. On failure, doOnError posts the mapped error, and
     * the empty error consumer stops RxJava from raising an unhandled-error exception. The
     * returned Disposable is dropped, which the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    public void saveDepositsAsync(
            UserDepositsResponse response,
            BankCustomer customer, Bank bank,
            androidx.lifecycle.MutableLiveData<LiveResponse<UserDepositsResponse>> liveData) {

        io.reactivex.Observable.fromCallable(() -> {
            return saveDepositsInTransaction(response, customer, bank);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> postError(liveData, t))
                .subscribe(r -> liveData.postValue(LiveResponse.of(response)), t -> { });

    }


    /**
     * Builds the same path that writeResponseToFile writes to, so the two must change together;
     * for example, "pdf" gives <external storage>/IZMB/report.pdf. The method only builds the File
     * and does not create it.
     */
    public File getReportFile(String statementType) {
        String fileName = "report." + statementType;
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IZMB/";
        return new File(dirPath, fileName);
    }

    /**
     * The statement type, the date bounds and the page size go into the criteria; a null pageSize
     * becomes 1000 and the offset is always 0. Synchronous failures, such as a missing bank or
     * customer, are caught and set as an error. On success the body is streamed to disk, and the
     * LiveData gets that file, or FAILED if writing fails.
     */
    public LiveData<LiveResponse<File>> downloadStatements(
            String depositNumber, String statementType, Date fromDate, Date toDate, Integer pageSize) {
        androidx.lifecycle.MutableLiveData<LiveResponse<File>> liveData = new androidx.lifecycle.MutableLiveData<>();

        try {
            liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

            Bank bank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();

            DepositStatementsCriteriaRequest depositStatementsCriteria = new DepositStatementsCriteriaRequest(
                    bank.getSwiftCode(), customer.getToken(), statementType,
                    fromDate == null ? null : DateUtils.withTime(fromDate, 0, 0, 0).getTime(),
                    toDate == null ? null : DateUtils.withTime(toDate, 0, 0, 0).getTime(),
                    0, pageSize == null ? 1000 : pageSize);

            DepositStatementsDownloadRequest requestBody = new DepositStatementsDownloadRequest(
                    customer.getCif(), depositNumber, depositStatementsCriteria);

            depositApi.downloadDepositStatements(requestBody).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The deposit number, not the statement type, names the file.
                        // getReportFile is given the same value, so it points at the file just
                        // written. The write runs inside the callback.
                        boolean isSavedToDisk = writeResponseToFile(response.body(), depositNumber);

                        liveData.setValue(isSavedToDisk ? LiveResponse.of(getReportFile(depositNumber))
                                : LiveResponse.of(LiveResponseStatus.FAILED));
                    } else {
                        liveData.setValue(LiveResponse.of(errorHandler.mapErrorBody(response.errorBody())));
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
                }
            });
        } catch (Exception e) {
            liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(e)));
        }
        return liveData;
    }

    /**
     * Builds the same criteria as downloadStatements but asks the service to prepare a report. The
     * LiveData gets the BasicResponse body or a mapped error, and nothing is stored locally.
     */
    public LiveData<LiveResponse<BasicResponse>> requestStatementReport(
            String depositNumber, String statementType, Date fromDate, Date toDate, Integer pageSize) {

        androidx.lifecycle.MutableLiveData<LiveResponse<BasicResponse>> liveData = new androidx.lifecycle.MutableLiveData<>();

        try {
            liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

            Bank bank = bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();

            DepositStatementsCriteriaRequest depositStatementsCriteria = new DepositStatementsCriteriaRequest(
                    bank.getSwiftCode(), customer.getToken(), statementType,
                    fromDate == null ? null : DateUtils.withTime(fromDate, 0, 0, 0).getTime(),
                    toDate == null ? null : DateUtils.withTime(toDate, 0, 0, 0).getTime(),
                    0, pageSize == null ? 1000 : pageSize);

            DepositStatementReportRequest request = new DepositStatementReportRequest(
                    customer.getCif(), depositNumber, depositStatementsCriteria);

            depositApi.requestStatementReport(request).enqueue(new retrofit2.Callback<BasicResponse>() {
                @Override
                public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                    liveData.setValue(response.isSuccessful() ? LiveResponse.of(response.body())
                            : LiveResponse.of(errorHandler.mapErrorBody(response.errorBody())));
                }

                @Override
                public void onFailure(Call<BasicResponse> call, Throwable t) {
                    liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
                }
            });
        } catch (Exception e) {
            liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(e)));
        }
        return liveData;

    }

    /**
     * The result is set whenever the call succeeds, but the stored account is updated only when
     * the body and its data are both present.
     */
    public LiveData<LiveResponse<DepositBalanceResponse>> fetchBalance(String depositNumber) {
        androidx.lifecycle.MutableLiveData<LiveResponse<DepositBalanceResponse>> liveData = new androidx.lifecycle.MutableLiveData<>();

        try {
            liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            DepositBalanceRequest requestBody = new DepositBalanceRequest(customer.getCif(), customer.getToken());
            depositApi.getDepositBalance("IRZAIR", depositNumber, requestBody).enqueue(new retrofit2.Callback<DepositBalanceResponse>() {
                @Override
                public void onResponse(Call<DepositBalanceResponse> call, Response<DepositBalanceResponse> response) {
                    if (response.isSuccessful()) {
                        DepositBalanceResponse balance = response.body();

                        if (balance != null && balance.getData() != null) {
                            // This runs in the callback after the surrounding try has finished, so
                            // an exception here is not mapped into the LiveData.
                            BankAccount account = getAccountByNumber(depositNumber);
                            account.setBalance(balance.getData().getAvailableBalance());
                            account.setLastUpdateDate(new Date());
                            bankAccountDao.update(account);
                        }

                        liveData.setValue(LiveResponse.of(balance));
                    } else {
                        liveData.setValue(LiveResponse.of(errorHandler.mapErrorBody(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<DepositBalanceResponse> call, Throwable t) {
                    liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));

                }
            });
        } catch (Exception e) {
            liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(e)));
        }
        return liveData;
    }

    /**
     * Creates the IZMB folder if it is missing, then copies the body in 4096-byte chunks to
     * report.<statementType>, replacing any existing file. It returns true only after a full copy
     * and flush. An IOException during the copy gives false. So does one thrown while closing the
     * streams: it escapes the finally, overrides the pending true and is caught by the outer
     * catch.
     */
    public boolean writeResponseToFile(ResponseBody body, String statementType) {
        try {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IZMB/";
            File dirPathFile = new File(dirPath);
            boolean isFolderExisted = dirPathFile.exists();
            if (!isFolderExisted)
                dirPathFile.mkdirs();
            File file = new File(dirPathFile, "report." + statementType);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read returns -1 only at the end of the stream; a shorter count writes just
                    // those bytes.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

}
