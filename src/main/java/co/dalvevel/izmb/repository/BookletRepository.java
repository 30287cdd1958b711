/*
 * Wraps the booklet and transfer endpoints for the UI layer, filling each request from locally
 * stored rows: the bank customer's token, the stored user for transfers, and the fixed bank code
 * "IRZAIR". Most methods return a LiveData that is set to IN_PROGRESS at once and later replaced,
 * through Retrofit's asynchronous enqueue, by either the response body or an error built by
 * ErrorMapper. The two auto-transfer methods instead block on execute() and return a
 * BookletTransferResponse that carries either the server result or a filled-in error. Every
 * money-moving call encrypts source and destination with CryptoUtils and sends an HMAC header
 * together with the timestamp it was built from.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.booklet.AchAutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BatchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletBasicRequest;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.BookletResponse;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.CancelBookletRequest;
import co.dalvevel.izmb.api.model.booklet.ConfirmBookletRequest;
import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.booklet.EditBookletRequest;
import co.dalvevel.izmb.api.model.booklet.NormalTransferRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.booklet.UserBookletsRequest;
import co.dalvevel.izmb.api.model.booklet.UserBookletsResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.BookletApi;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookletRepository {

    /**
     * Collaborators are injected once through the constructor and never reassigned; bookletApi and
     * transferApi are the Retrofit services, and the DAOs supply the stored customer, user and
     * bank rows.
     */
    private BookletApi bookletApi;
    private ErrorMapper errorHandler;
    private UserDao userDao;
    private BankCustomerDao customerDao;
    private BankDao bankDao;
    private TransferService transferApi;

    public BookletRepository(BookletApi bookletApi, TransferService transferApi, UserDao userDao, BankDao bankDao, BankCustomerDao customerDao, ErrorMapper errorHandler) {
        this.bookletApi = bookletApi;
        this.transferApi = transferApi;
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.errorHandler = errorHandler;
    }

    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so this one shared
     * instance is used only inside formatDate's synchronized block. The pattern has no zone or
     * millisecond part and formats in the default time zone, and Locale.ENGLISH keeps the output
     * from following the device locale.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    private static String formatDate(Date date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /**
     * Asks the transfer service to calculate a scheduled ACH transfer plan for the stored
     * customer. endDate is optional and goes out as null when absent, while startDate is formatted
     * with no such guard; numberType, description and numberOfTransfer are passed through
     * untouched.
     */
    public LiveData<LiveResponse<AutoAchTransferCalculateResponse>> calculateAutoAchTransfer(Date startDate, Date endDate, int numberType, String description, Integer numberOfTransfer) {
        MutableLiveData<LiveResponse<AutoAchTransferCalculateResponse>> data = new MutableLiveData<>();
        // Set synchronously, so the caller must be on the main thread (LiveData.setValue asserts
        // it), and observers see IN_PROGRESS before the network result replaces it; every LiveData
        // method below follows this same lifecycle.
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The bank row is looked up by the fixed swift code, and its swiftCode goes into the
        // request next to the customer's cif and token.
        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        BankCustomer customer = customerDao.getCustomer();
        AutoAchTransferCalculateRequest request = new AutoAchTransferCalculateRequest(customer.getCif(), customer.getToken(), bank.getSwiftCode(), formatDate(startDate), endDate != null ? formatDate(endDate) : null, numberType, description, numberOfTransfer);
        transferApi.calculateAutoAchTransfer(request).enqueue(new Callback<AutoAchTransferCalculateResponse>() {
            @Override
            public void onResponse(Call<AutoAchTransferCalculateResponse> call, Response<AutoAchTransferCalculateResponse> response) {
                // Retrofit on Android delivers this callback on the main thread, which is what
                // allows setValue here. A 2xx reply with no body also takes the error branch, and
                // in that case errorBody() is null.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<AutoAchTransferCalculateResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained at all, such as a network or
                // conversion failure, so it is mapped from the Throwable rather than from an error
                // body.
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Cancels a booklet with a reason. The booklet id is passed beside the request body, which
     * holds only the fixed bank code, the stored customer token and the description.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> cancelBooklet(String bookletId, String description) {
        MutableLiveData<LiveResponse<BookletOperationResponse>> data = new MutableLiveData<>();

        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        CancelBookletRequest request = new CancelBookletRequest("IRZAIR", token, description);
        bookletApi.cancelBooklet(request, bookletId).enqueue(new Callback<BookletOperationResponse>() {
            @Override
            public void onResponse(Call<BookletOperationResponse> call, Response<BookletOperationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletOperationResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Sends the customer's BookletAction on a booklet with an optional note. Unlike the transfer
     * methods, nothing here is encrypted or signed, and the stored token is the only credential in
     * the request.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> confirmBooklet(String bookletId, BookletAction action, String description) {
        MutableLiveData<LiveResponse<BookletOperationResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        ConfirmBookletRequest request = new ConfirmBookletRequest("IRZAIR", token, action, description);
        bookletApi.confirmBooklet(request, bookletId).enqueue(new Callback<BookletOperationResponse>() {
            @Override
            public void onResponse(Call<BookletOperationResponse> call, Response<BookletOperationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletOperationResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return result;
    }

    /**
     * The expiry date is sent exactly as given. No range or sign check is made here.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> editBooklet(String bookletId, String description, long expirationDate) {
        MutableLiveData<LiveResponse<BookletOperationResponse>> data = new MutableLiveData<>();

        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        EditBookletRequest request = new EditBookletRequest("IRZAIR", token, description, expirationDate);
        bookletApi.editBooklet(request, bookletId).enqueue(new Callback<BookletOperationResponse>() {
            @Override
            public void onResponse(Call<BookletOperationResponse> call, Response<BookletOperationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletOperationResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Triggers the booklet through executeBooklet, using the minimal request that holds only the
     * bank code and the token.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> activateBooklet(String bookletId, String description) {
        MutableLiveData<LiveResponse<BookletOperationResponse>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        BookletBasicRequest request = new BookletBasicRequest("IRZAIR", token);
        bookletApi.executeBooklet(request, bookletId).enqueue(new Callback<BookletOperationResponse>() {
            @Override
            public void onResponse(Call<BookletOperationResponse> call, Response<BookletOperationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletOperationResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Fetches the customer's booklets and flattens each BookletResponse into a BookletItem for the
     * UI.
     */
    public LiveData<LiveResponse<List<BookletItem>>> getUserBooklets(int from, int to) {
        MutableLiveData<LiveResponse<List<BookletItem>>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        UserBookletsRequest request = new UserBookletsRequest("IRZAIR", token, 0, 200);
        bookletApi.getUserBooklets(request).enqueue(new Callback<UserBookletsResponse>() {
            @Override
            public void onResponse(Call<UserBookletsResponse> call, Response<UserBookletsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Fields are copied one by one and server order is kept; an empty item list
                    // yields an empty list as the result rather than an error.
                    List<BookletItem> responseList = new ArrayList<>();
                    for (BookletResponse booklet : response.body().getItems()) {
                        BookletItem item = new BookletItem();
                        item.setBookletId(booklet.getBookletID());
                        item.setServiceName(booklet.getServiceName());
                        item.setDescription(booklet.getDescription());
                        item.setStatus(booklet.getBookletStatus());
                        item.setSource(booklet.getSourceDeposit());
                        item.setAmount(booklet.getAmount());
                        item.setCreationDate(booklet.getCreationDate());
                        item.setExpirationDate(booklet.getExpirationDate());
                        item.setLastStatusChangeDate(booklet.getLastStatusChangeDate());
                        item.setCurrency(booklet.getCurrency());
                        responseList.add(item);
                    }
                    data.setValue(LiveResponse.of(responseList));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<UserBookletsResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Returns the server's details object unchanged; unlike getUserBooklets, no mapping is done.
     */
    public LiveData<LiveResponse<BookletDetailsResponse>> getBookletDetails(String bookletId) {
        MutableLiveData<LiveResponse<BookletDetailsResponse>> data = new MutableLiveData<>();

        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        BookletBasicRequest request = new BookletBasicRequest("IRZAIR", token);
        bookletApi.getBookletDetails(request, bookletId).enqueue(new Callback<BookletDetailsResponse>() {
            @Override
            public void onResponse(Call<BookletDetailsResponse> call, Response<BookletDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletDetailsResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }

    /**
     * Sends the list of ChangedBookletUser entries exactly as given; this method neither checks
     * nor deduplicates it.
     */
    public LiveData<LiveResponse<RemoveBookletResponse>> removeBooklet(String bookletId, List<RemoveBookletRequest.ChangedBookletUser> changedBookletUserList) {
        MutableLiveData<LiveResponse<RemoveBookletResponse>> data = new MutableLiveData<>();

        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        RemoveBookletRequest request = new RemoveBookletRequest("IRZAIR", token, changedBookletUserList);
        bookletApi.removeBookletUser(request, bookletId).enqueue(new Callback<RemoveBookletResponse>() {
            @Override
            public void onResponse(Call<RemoveBookletResponse> call, Response<RemoveBookletResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<RemoveBookletResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });
        return data;
    }


    /**
     * Starts a one-off transfer from a booklet and picks the ACH or the normal endpoint from the
     * destinationName prefix. amount must be a plain decimal string because it is parsed with
     * Long.parseLong; a value such as "1,000" throws NumberFormatException to the caller after
     * IN_PROGRESS has already been set.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> createTransfer(String bookletId, String destinationName, String amount, String source, String destination, String description, String tilte) {
        MutableLiveData<LiveResponse<BookletTransferResponse>> data = new MutableLiveData<>();

        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        User user = userDao.getUser();
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        // The same timestamp is placed in the signed string and also sent as its own argument, so
        // the two always agree.
        String timestamp = CryptoUtils.timeSinceLastSync(user);
        // Source and destination account numbers are encrypted per user by CryptoUtils before they
        // are placed in the request.
        String sourceEncrypted = CryptoUtils.encryptWithUser(source, user);
        String destinationEncrypted = CryptoUtils.encryptWithUser(destination, user);

        // Signs the plain concatenation of timestamp, amount, bookletId, destinationName, token
        // and encrypted source, with no separators, using the raw amount string. For example, "T",
        // "5000", "B1", "N", "K" and "S" sign "T5000B1NKS". Changing the order or the formatting
        // of any field changes the header.
        String header = CryptoUtils.hmacSign(timestamp + amount + bookletId + destinationName + token + sourceEncrypted, user);
        Call<BookletTransferResponse> call;
        Callback<BookletTransferResponse> callback;
        // IBAN destinations go through ACH, everything else is a normal transfer
        if (destinationName.startsWith("IR")) {
            // Only the ACH request carries the title (tilte); the normal request below leaves it
            // out.
            AchTransferRequest request = new AchTransferRequest(sourceEncrypted, destinationEncrypted, "IRZAIR", token, bookletId, destinationName, Long.parseLong(amount), tilte, description);
            call = bookletApi.transferAch(request, header, timestamp);
            callback = new Callback<BookletTransferResponse>() {
                @Override
                public void onResponse(Call<BookletTransferResponse> call, Response<BookletTransferResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(LiveResponse.of(response.body()));
                    } else {
                        data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<BookletTransferResponse> call, Throwable t) {
                    data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
                }
            };
        } else {
            NormalTransferRequest request = new NormalTransferRequest(sourceEncrypted, destinationEncrypted, "IRZAIR", token, bookletId, destinationName, Long.parseLong(amount), description);
            call = bookletApi.transferNormal(request, header, timestamp);
            callback = new Callback<BookletTransferResponse>() {
                @Override
                public void onResponse(Call<BookletTransferResponse> call, Response<BookletTransferResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(LiveResponse.of(response.body()));
                    } else {
                        data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<BookletTransferResponse> call, Throwable t) {
                    data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
                }
            };
        }
        // Both branches build identical callbacks, so only the request type and the endpoint
        // differ; the chosen call is enqueued once, here.
        call.enqueue(callback);

        return data;

    }


    /**
     * Blocking variant: Retrofit execute() runs on the calling thread, so this must not be called
     * from the main thread. It returns a BookletTransferResponse instead of LiveData, holding
     * either the server body or a fresh instance populated by ErrorMapper.
     */
    public BookletTransferResponse createAutoTransfer(String bookletId, String destinationName, long amount, String source, String destination, long startDate, int endDate, String tilte, int count) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            String token = customer.getToken();
            User user = userDao.getUser();
            String timestamp = CryptoUtils.timeSinceLastSync(user);
            String sourceEncrypted = CryptoUtils.encryptWithUser(source, user);
            String destinationEncrypted = CryptoUtils.encryptWithUser(destination, user);

            // amount is a long here, so string concatenation renders it in decimal (5000 becomes
            // "5000"). The signed fields and their order match createTransfer.
            String header = CryptoUtils.hmacSign(timestamp + amount + bookletId + destinationName + token + sourceEncrypted, user);
            // Watch the argument order: in this constructor endDate, tilte and count come before
            // startDate and amount.
            AutoTransferRequest request = new AutoTransferRequest(sourceEncrypted, destinationEncrypted, "IRZAIR", token, bookletId, destinationName, endDate, tilte, count, startDate, amount);
            Response<BookletTransferResponse> response = bookletApi.transferAuto(request, header, timestamp).execute();

            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            } else {
                BookletTransferResponse errorResponse = new BookletTransferResponse();
                errorHandler.fillErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }
        } catch (IOException e) {
            BookletTransferResponse errorResponse = new BookletTransferResponse();
            errorHandler.fillException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Blocking like createAutoTransfer, but it schedules an ACH transfer on explicit dates: each
     * entry of periods becomes one Period formatted by formatDate, in list order, and an empty
     * list sends no periods.
     */
    public BookletTransferResponse createAchAutoTransfer(String bookletId, String destinationName, long amount, String source, String destination, String tilte, String description, List<Date> periods, String remark) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            String token = customer.getToken();
            User user = userDao.getUser();
            String timestamp = CryptoUtils.timeSinceLastSync(user);
            String sourceEncrypted = CryptoUtils.encryptWithUser(source, user);
            String destinationEncrypted = CryptoUtils.encryptWithUser(destination, user);

            String header = CryptoUtils.hmacSign(timestamp + amount + bookletId + destinationName + token + sourceEncrypted, user);
            List<AchAutoTransferRequest.Period> requestPeriods = new ArrayList<>();
            for (Date date : periods) {
                requestPeriods.add(new AchAutoTransferRequest.Period(formatDate(date)));
            }
            AchAutoTransferRequest request = new AchAutoTransferRequest(sourceEncrypted, destinationEncrypted, "IRZAIR", token, bookletId, destinationName, amount, tilte, description, requestPeriods, remark);
            Response<BookletTransferResponse> response = bookletApi.transferAchAuto(request, header, timestamp).execute();

            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            } else {
                BookletTransferResponse errorResponse = new BookletTransferResponse();
                errorHandler.fillErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }
        } catch (IOException e) {
            BookletTransferResponse errorResponse = new BookletTransferResponse();
            errorHandler.fillException(e, errorResponse);
            return errorResponse;
        }
    }


    /**
     * Sends one transfer from a booklet to many destinations. isAch is passed through to the
     * request, so unlike createTransfer the route is not chosen from a destination prefix.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> createBatchTransfer(String bookletId, String source, String destination, String amount, boolean isAch, List<Destination> destinationList) {
        MutableLiveData<LiveResponse<BookletTransferResponse>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer customer = customerDao.getCustomer();
        String token = customer.getToken();
        String timestamp = CryptoUtils.timeSinceLastSync(user);
        String sourceEncrypted = CryptoUtils.encryptWithUser(source, user);
        String destinationEncrypted = CryptoUtils.encryptWithUser(destination, user);

        BatchTransferRequest request = new BatchTransferRequest(sourceEncrypted, destinationEncrypted, "IRZAIR", token, bookletId, isAch, destinationList);
        // the signature covers the request header fields followed by every destination and its amount
        StringBuilder sb = new StringBuilder();
        // The signed amount is read back from the built request through getAmount(), so the
        // request has to be constructed before signing.
        sb.append(timestamp).append(request.getAmount()).append(bookletId).append(token).append(sourceEncrypted);
        // Each destination appends its id and then its amount back to back, so (D1,100) followed
        // by (D2,250) adds "D1100D2250". Reordering destinationList changes the signature, and an
        // empty list signs only the leading fields.
        for (Destination d : destinationList)
            sb.append(d.getDestination()).append(d.getAmount());

        String header = CryptoUtils.hmacSign(sb.toString(), user);

        bookletApi.transferBatch(request, header, timestamp).enqueue(new Callback<BookletTransferResponse>() {
            @Override
            public void onResponse(Call<BookletTransferResponse> call, Response<BookletTransferResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(LiveResponse.of(response.body()));
                } else {
                    data.setValue(LiveResponse.of(errorHandler.mapHttpError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BookletTransferResponse> call, Throwable t) {
                data.setValue(LiveResponse.of(errorHandler.mapThrowable(t)));
            }
        });

        return data;

    }

}
