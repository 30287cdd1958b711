/*
 * Runs the customer account changes (password, second password and username) against the remote
 * customer service and reports each one as LiveData of LiveResponse. Each change method first
 * reads the stored user and bank customer synchronously, then builds a request from the customer's
 * token or username plus values passed through CryptoUtils with that user, and enqueues the call.
 * When the call ends, the callback writes one NonPaymentActionHistory row, SUCCEED or FAILED, and
 * then publishes either the response body or an error from ErrorMapper. The customer getters and
 * clearCustomer read and wipe the same stored customer row that the change methods depend on.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.customer.ChangePasswordRequest;
import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameRequest;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRepository {

    private final BankCustomerDao customerDao;

    private final BankDao bankDao;

    private final UserDao userDao;

    /**
     * Receives one audit row for every change call that completes, whether it succeeded, was
     * rejected or failed in transport.
     */
    private final NonPaymentActionHistoryDao historyDao;

    /**
     * Remote customer endpoints; every call here passes the same fixed bank code string and the
     * stored customer's current username.
     */
    private final CustomerService userApi;

    /**
     * Turns an unsuccessful response body or a thrown failure into the error value that
     * LiveResponse wraps.
     */
    private final ErrorMapper errorMapper;

    public AccountRepository(BankCustomerDao customerDao, BankDao bankDao, UserDao userDao, NonPaymentActionHistoryDao historyDao, CustomerService userApi, ErrorMapper errorMapper) {
        this.customerDao = customerDao;
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.historyDao = historyDao;
        this.userApi = userApi;
        this.errorMapper = errorMapper;
    }

    /**
     * Returns a LiveData that holds IN_PROGRESS at once and later the server response or a mapped
     * error. Because setValue is used before returning, this must be called on the main thread. A
     * stored user and customer must exist, since both are used before any request is made.
     */
    public LiveData<LiveResponse<ChangePasswordResponse>> changePassword(String oldPassword, String newPassword) {
        MutableLiveData<LiveResponse<ChangePasswordResponse>> liveData = new MutableLiveData<>();
        // Set before the request is enqueued, so an observer always sees the pending state first,
        // even when the call fails quickly.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        // The customer is dereferenced right below, so a missing customer throws here rather than
        // producing a failed LiveResponse; callers can check hasCustomer first.
        BankCustomer customer = getCustomer();

        // Old and new passwords are encrypted with the same user before sending, and the
        // customer's token travels alongside them in the body.
        ChangePasswordRequest request = new ChangePasswordRequest(
                customer.getToken(),
                CryptoUtils.encryptWithUser(oldPassword, user),
                CryptoUtils.encryptWithUser(newPassword, user)
        );

        Call<ChangePasswordResponse> call =
                userApi.changePassword("IRZAIR", customer.getUsername(), request);

        // Retrofit runs the request off the calling thread and delivers these callbacks on
        // Android's main thread, which is why setValue can be used inside them.
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                // Only an HTTP 2xx counts as success. A non-2xx reply is recorded as FAILED, and
                // its error body is mapped into the LiveResponse.
                if (response.isSuccessful()) {
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_PASS,
                            ActionStatus.SUCCEED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_PASS,
                            ActionStatus.FAILED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                // Transport failures (no connection, timeout, an unreadable body) are also
                // recorded as FAILED, so each completed attempt leaves exactly one history row.
                historyDao.insert(new NonPaymentActionHistory(
                        ActionType.CHANGE_PASS,
                        ActionStatus.FAILED,
                        customer.getCif(),
                        customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });


        return liveData;

    }

    /**
     * Same flow as changePassword, but sent to the second-password endpoint and recorded under
     * CHANGE_SECOND_PASS. The request shape and encryption are identical, so a change to one flow
     * usually needs the matching change in the other.
     */
    public LiveData<LiveResponse<ChangePasswordResponse>> changeSecondPassword(String oldPassword, String newPassword) {
        MutableLiveData<LiveResponse<ChangePasswordResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer customer = getCustomer();

        ChangePasswordRequest request = new ChangePasswordRequest(
                customer.getToken(),
                CryptoUtils.encryptWithUser(oldPassword, user),
                CryptoUtils.encryptWithUser(newPassword, user)
        );

        Call<ChangePasswordResponse> call =
                userApi.changeSecondPassword("IRZAIR", customer.getUsername(), request);

        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_SECOND_PASS,
                            ActionStatus.SUCCEED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_SECOND_PASS,
                            ActionStatus.FAILED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                historyDao.insert(new NonPaymentActionHistory(
                        ActionType.CHANGE_SECOND_PASS,
                        ActionStatus.FAILED,
                        customer.getCif(),
                        customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });


        return liveData;

    }

    /**
     * Unlike the password flows, this request carries no customer token. Instead it is
     * authenticated by an HMAC hash and a time string sent beside the body, and the stored
     * customer is renamed only when the server accepts.
     */
    public LiveData<LiveResponse<ChangeUsernameResponse>> changeUsername(String newUsername, String password){
        MutableLiveData<LiveResponse<ChangeUsernameResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        BankCustomer customer = getCustomer();

        // The same time string is both sent and signed below, so both must come from this single
        // value.
        String timeString = CryptoUtils.timeSinceLastSync(user);
        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);

        // The signed text is a plain concatenation with no separators, in this order: time,
        // current username, new username, encrypted password. For example, "T", "old", "new" and
        // "E" sign "ToldnewE". Changing the order, or signing the plain password, would give a
        // different hash.
        String hash = CryptoUtils.hmacSign(timeString + customer.getUsername() + newUsername +  encryptedPassword, user);

        ChangeUsernameRequest request = new ChangeUsernameRequest(
                customer.getUsername(),
                encryptedPassword,
                newUsername
        );

        Call<ChangeUsernameResponse> call =
                userApi.changeUsername(
                        "IRZAIR",
                        customer.getUsername(),
                        hash,
                        timeString,
                        request);

        call.enqueue(new Callback<ChangeUsernameResponse>() {
            @Override
            public void onResponse(Call<ChangeUsernameResponse> call, Response<ChangeUsernameResponse> response) {
                if (response.isSuccessful()) {
                    // Only after success is the stored customer renamed and saved again, so later
                    // calls send the new username. The success history row therefore records the
                    // new name, while failure rows keep the old one.
                    customer.setUsername(newUsername);
                    customerDao.insertCustomer(customer);
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_USER_NAME,
                            ActionStatus.SUCCEED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    historyDao.insert(new NonPaymentActionHistory(
                            ActionType.CHANGE_USER_NAME,
                            ActionStatus.FAILED,
                            customer.getCif(),
                            customer.getUsername()));
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangeUsernameResponse> call, Throwable t) {
                historyDao.insert(new NonPaymentActionHistory(
                        ActionType.CHANGE_USER_NAME,
                        ActionStatus.FAILED,
                        customer.getCif(),
                        customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Removes the stored customer. Afterwards hasCustomer is false, and the change methods need a
     * customer stored again before they can build a request.
     */
    public void clearCustomer() {
        customerDao.clear();
    }

    public BankCustomer getCustomer() {
        return customerDao.getCustomer();
    }

    /**
     * Observable form of the same customer row, so screens refresh when changeUsername saves the
     * renamed customer.
     */
    public LiveData<BankCustomer> getCustomerLiveData() {
        return customerDao.getCustomerLiveData();
    }

    /**
     * Performs a full read only to test for presence; a null row means no customer is stored.
     */
    public boolean hasCustomer() {
        return customerDao.getCustomer() != null;
    }

}
