/*
 * Handles loan operations for one bank, named by the swift code passed on every call. It lists
 * loans and ready-to-pay loans, fetches loan detail, sets up auto payment, and pays by card or by
 * deposit. Each method blocks on execute() and reads the bank customer's cif, and where sent its
 * token, from the local database. On success it returns the body; on failure it returns a new
 * response object filled by ErrorMapper from the error body or from any thrown exception. Both
 * payment methods HMAC-sign a string with the stored user and send the idempotency key and time
 * value beside it. Loan detail also writes each payment date into the calendar table, once per
 * loan, tracked by a preference set.
 */
package co.dalvevel.izmb.repository;

import android.content.Context;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentRequest;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;
import co.dalvevel.izmb.api.model.loan.LoanDetailRequest;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.api.model.loan.LoansRequest;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.api.model.loan.PayLoanByCardRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanByDepositRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansRequest;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.PreferencesHelper;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import retrofit2.Response;

public class LoanRepository {
    /**
     * Used only to read the loan event title string resource.
     */
    private Context context;
    private final BankDao bankDao;
    private final BankCustomerDao customerDao;
    private final UserDao userDao;
    private final CalendarDao calendarDao;
    private final co.dalvevel.izmb.service2.LoanService api;
    private final ErrorMapper errorMapper;
    /**
     * Holds the SyncedLoans set of loan ids whose payments were already written to the calendar.
     */
    private PreferencesHelper preferences;

    public LoanRepository(BankDao bankDao, BankCustomerDao customerDao, UserDao userDao, CalendarDao calendarDao, co.dalvevel.izmb.service2.LoanService api, ErrorMapper errorMapper, PreferencesHelper preferences, Context context) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.calendarDao = calendarDao;
        this.api = api;
        this.errorMapper = errorMapper;
        this.preferences = preferences;
        this.context = context;
    }

    public PayLoanResponse payLoanByCard(String bankTokenHeader, long idempotencyKey, String loanId, String pan, String expiry, String cvv2) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            // If getCustomer returns null, getCif throws a NullPointerException, which the catch
            // below turns into an error response.
            BankCustomer bankCustomer = customerDao.getCustomer();
            User user = userDao.getUser();
            // Only the PAN is encrypted with the user; expiry and cvv2 go into the request as
            // given.
            PayLoanByCardRequest payLoanByCardRequest = new PayLoanByCardRequest(bankCustomer.getCif(), loanId, CryptoUtils.encryptWithUser(pan, user), expiry, cvv2);
            String timeSinceLastSync = CryptoUtils.timeSinceLastSync(user);
            // The signed text is the time value, idempotency key, loan id, three literal "null"
            // texts and the header token. For example, time "T", key 42, loan "L1" and header "H"
            // give "T42L1nullnullnullH". The request body's fields are not part of it.
            String hmacStr = timeSinceLastSync + idempotencyKey + loanId + "null" + "null" + "null" + bankTokenHeader;
            String hmac = CryptoUtils.hmacSign(hmacStr, user);
            // The same time value and idempotency key that were signed are sent as separate
            // arguments, so they must not be recomputed between signing and sending.
            Response<PayLoanResponse> response = api.payLoanByCard("IRZAIR", bankTokenHeader, idempotencyKey, hmac, timeSinceLastSync, payLoanByCardRequest).execute();
            if (response.isSuccessful()) {
                // A successful response with no body returns null here, not an error object.
                return response.body();
            }
            PayLoanResponse errorResponse = new PayLoanResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            PayLoanResponse errorResponse = new PayLoanResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * This call is unsigned and sends the cif, customer token and loan id along with the header
     * token.
     */
    public LoanAutoPaymentResponse autoPayLoan(String bankTokenHeader, String loanId) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer bankCustomer = customerDao.getCustomer();
            LoanAutoPaymentRequest request = new LoanAutoPaymentRequest(bankCustomer.getCif(), bankCustomer.getToken(), loanId);
            Response<LoanAutoPaymentResponse> response = api.configLoanAutoPayment("IRZAIR", bankTokenHeader, request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            LoanAutoPaymentResponse errorResponse = new LoanAutoPaymentResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            LoanAutoPaymentResponse errorResponse = new LoanAutoPaymentResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    public LoanDetailResponse getLoanDetail(String loanId) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer bankCustomer = customerDao.getCustomer();
            LoanDetailRequest request = new LoanDetailRequest(bankCustomer.getCif(), bankCustomer.getToken());
            Response<LoanDetailResponse> response = api.getLoanDetail("IRZAIR", loanId, request).execute();
            // Inside this branch, a null getData() or payment list throws, and the outer catch
            // replaces the successful body with an error response.
            if (response.isSuccessful()) {
                // Copied so the set returned by preferences is not changed in place. A loan with no
                // payments is not marked synced, so it is checked again on every call.
                Set<String> syncedLoans = new HashSet<>(preferences.getStringSet("SyncedLoans"));
                // add the loan's payments to the calendar once per loan
                if (response.body() != null && !response.body().getData().getPayments().isEmpty() && !syncedLoans.contains(loanId)) {
                    ArrayList<Calendar> calendar = new ArrayList<>();
                    Iterator<LoanDetailPaymentItem> it = response.body().getData().getPayments().iterator();
                    while (it.hasNext()) {
                        LoanDetailPaymentItem payment = it.next();
                        try {
                            Calendar calendarTemp = Calendar.createCalendarEventTypeLoan();
                            // Pay dates are converted from Gregorian to Persian. A payment whose
                            // date or title fails is logged and skipped, while the remaining
                            // payments are still added.
                            DateTime result = CalendarUtils.parseGregorianToPersian(payment.getPayDate());
                            calendarTemp.setYear(result.getYear());
                            calendarTemp.setMonth(result.getMonth());
                            calendarTemp.setDay(result.getDay());
                            // The title is the loan_event_title resource filled with the loan id
                            // and unpaid amount, formatted under the Persian locale.
                            calendarTemp.setEvent(String.format(new Locale("fa"), context.getString(R.string.loan_event_title), loanId, Long.valueOf(payment.getUnpaidAmount())));
                            calendar.add(calendarTemp);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The insert runs before the id is recorded. If it throws, the loan stays
                    // unmarked and the outer catch returns an error, so the next call tries again.
                    calendarDao.insertList(calendar);
                    // If every payment was skipped, an empty list is inserted but the loan is
                    // still marked synced and will not be retried.
                    syncedLoans.add(loanId);
                    preferences.commitStringSet("SyncedLoans", syncedLoans);
                }
                return response.body();
            }
            LoanDetailResponse errorResponse = new LoanDetailResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            LoanDetailResponse errorResponse = new LoanDetailResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Unsigned request carrying the cif and customer token, with no bank token header.
     */
    public LoansResponse getLoans() {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer bankCustomer = customerDao.getCustomer();
            LoansRequest request = new LoansRequest(bankCustomer.getCif(), bankCustomer.getToken());
            Response<LoansResponse> response = api.getLoans("IRZAIR", request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            LoansResponse errorResponse = new LoansResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            LoansResponse errorResponse = new LoansResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Follows the same unsigned cif-and-token pattern as getLoans, against the ready-to-pay
     * endpoint.
     */
    public ReadyToPayLoansResponse getReadyToPayLoans() {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer bankCustomer = customerDao.getCustomer();
            ReadyToPayLoansRequest request = new ReadyToPayLoansRequest(bankCustomer.getCif(), bankCustomer.getToken());
            Response<ReadyToPayLoansResponse> response = api.getReadyToPayLoans("IRZAIR", request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            ReadyToPayLoansResponse errorResponse = new ReadyToPayLoansResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            ReadyToPayLoansResponse errorResponse = new ReadyToPayLoansResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    public PayLoanResponse payLoanByDeposit(String bankTokenHeader, long idempotencyKey, String loanId, String txPass) {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer bankCustomer = customerDao.getCustomer();
            User user = userDao.getUser();
            // The transaction password is encrypted with the user before it goes into the request.
            PayLoanByDepositRequest request = new PayLoanByDepositRequest(bankCustomer.getCif(), bankCustomer.getToken(), loanId, CryptoUtils.encryptWithUser(txPass, user));
            String timeSinceLastSync = CryptoUtils.timeSinceLastSync(user);
            // The signed text is the time value, idempotency key, loan id, literal "null",
            // customer token, encrypted password and header token. For example, "T", 7, "L2", "K",
            // "E" and "H" give "T7L2nullKEH". Unlike the card payment, the request's token and
            // encrypted secret are part of the signed text.
            String hmac = CryptoUtils.hmacSign(timeSinceLastSync + idempotencyKey + loanId + "null" + request.getBankToken() + request.getTxPass() + bankTokenHeader, user);
            Response<PayLoanResponse> response = api.payLoanByDeposit("IRZAIR", bankTokenHeader, idempotencyKey, hmac, timeSinceLastSync, request).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            PayLoanResponse errorResponse = new PayLoanResponse();
            errorMapper.fillFromErrorBody(response.errorBody(), errorResponse);
            return errorResponse;
        } catch (Exception e) {
            PayLoanResponse errorResponse = new PayLoanResponse();
            errorMapper.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }
}
