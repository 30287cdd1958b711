/*
 * Runs the customer login steps against the server and records their effects locally.
 * requestToken, requestTwoPhaseLogin and requestLoginTicket each make a Retrofit call with
 * execute, which blocks the calling thread. Each wraps the body, or an ErrorMapper result, in a
 * LiveResponse. requestToken and requestTwoPhaseLogin encrypt the password with the stored user
 * through CryptoUtils before sending it. saveCustomer stores the customer's token pair and logs a
 * successful LOGIN history row.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.api.model.customer.LoginTicketRequest;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TokenRequest;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginRequest;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import retrofit2.Response;

public class LoginRepository {

    private final BankCustomerDao customerDao;
    private final UserDao userDao;
    private final BankDao bankDao;
    private final NonPaymentActionHistoryDao historyDao;
    private final CustomerService authApi;
    private final ErrorMapper errorMapper;

    public LoginRepository(BankCustomerDao customerDao, UserDao userDao, BankDao bankDao, NonPaymentActionHistoryDao nonPaymentActionHistoryDao, CustomerService customerService, ErrorMapper errorMapper ) {
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.historyDao = nonPaymentActionHistoryDao;
        this.authApi = customerService;
        this.errorMapper = errorMapper;
    }

    public void saveCustomer(String customerName, String cif, String token, String encryptedToken) {
        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        // The existing customer is looked up before customerDao.clear, so its object survives and
        // is written back below with fresh values.
        BankCustomer customer = customerDao.findCustomer(cif);
        customerDao.clear();

        if (customer == null) {
            // A new customer is linked to the id of the bank found by code IRZAIR, gets active
            // flag 1, and takes as create date the current time read from a Calendar in the
            // Asia/Tehran zone.
            customerDao.insertAndGetId(new BankCustomer(
                    bank.getId(),
                    customerName,
                    token,
                    encryptedToken,
                    Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran")).getTime(),
                    cif,
                    null,
                    1));
        } else {
            customer.setCustomerName(customerName);
            customer.setToken(token);
            customer.setEncryptedToken(encryptedToken);
            customer.setCreateDate(Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran")).getTime());
            customer.setActive(1);
            // The updated object is written through insertCustomer, re-inserting it after the
            // clear above.
            customerDao.insertCustomer(customer);
        }
        // Logged for both branches, with the cif identifying the customer.
        historyDao.insert(new NonPaymentActionHistory(ActionType.LOGIN, ActionStatus.SUCCEED, null, cif));
    }

    public LiveResponse<TokenResponse> requestToken(String cif, String enteredPassword) {
        bankDao.findBySwiftCode("IRZAIR");
        // userDao.getUser is read on every call, and its result is used to encrypt the password
        // before sending.
        TokenRequest tokenRequest = new TokenRequest(
                CryptoUtils.encryptWithUser(enteredPassword, userDao.getUser())
        );
        try {
            // Only IOException is caught, so any other exception reaches the caller.
            Response<TokenResponse> response = authApi.getToken("IRZAIR", cif, tokenRequest).execute();
            if (response.isSuccessful() && response.body() != null) {
                // A successful token response with a body calls customerDao.clear before the body
                // is returned.
                customerDao.clear();
                return LiveResponse.of(response.body());
            } else {
                // Only a server rejection is logged as a FAILED LOGIN; network errors in the catch
                // below add no history row.
                historyDao.insert(new NonPaymentActionHistory(ActionType.LOGIN, ActionStatus.FAILED, null, cif));
                return LiveResponse.of(errorMapper.fromResponseError(response.errorBody()));
            }
        } catch (IOException e) {
            return LiveResponse.of(errorMapper.fromThrowable(e));
        }
    }

    public LiveResponse<TwoPhaseLoginResponse> requestTwoPhaseLogin(String username, String password) {
        customerDao.getCustomer();

        String encryptedPassword = CryptoUtils.encryptWithUser(password, userDao.getUser());

        TwoPhaseLoginRequest request = new TwoPhaseLoginRequest("IRZAIR", username, encryptedPassword);
        try {
            Response<TwoPhaseLoginResponse> twoPhaseLoginResponse = authApi.twoPhaseLogin(request).execute();
            if (twoPhaseLoginResponse.isSuccessful()) {
                // The body is passed on as is for any successful status, without the null-body
                // check that requestToken makes.
                return LiveResponse.of(twoPhaseLoginResponse.body());
            } else {
                return LiveResponse.of(errorMapper.fromResponseError(twoPhaseLoginResponse.errorBody()));
            }
        } catch (IOException e) {
            return LiveResponse.of(errorMapper.fromThrowable(e));
        }
    }

    public LiveResponse<LoginTicketResponse> requestLoginTicket(String nationalCode) {
        customerDao.getCustomer();

        // The request pairs the fixed bank code IRZAIR with the national code; no password is sent
        // at this step.
        LoginTicketRequest request = new LoginTicketRequest("IRZAIR", nationalCode);
        try {
            Response<LoginTicketResponse> data = authApi.getLoginTicket(request).execute();
            if (data.isSuccessful()) {
                return LiveResponse.of(data.body());
            } else {
                return LiveResponse.of(errorMapper.fromResponseError(data.errorBody()));
            }
        } catch (IOException e) {
            return LiveResponse.of(errorMapper.fromThrowable(e));
        }
    }
}
