/*
 * Sends bill payments to the bills API, either from a card or from a deposit, and reports progress
 * through LiveData. Both methods follow the same path: publish IN_PROGRESS, read the stored
 * customer and user, encrypt the iv value with the user, derive a timestamp and HMAC signature
 * from the user, wrap the payment info with the bills in a PayBillsRequest, and enqueue the call.
 * The Retrofit callback then replaces the progress value with the response body or a mapped error.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.bill.BillPaymentByCardInfo;
import co.dalvevel.izmb.api.model.bill.BillPaymentByDepositInfo;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.bill.PayableBill;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.BillsApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import java.util.List;

import retrofit2.Response;

public class BillPaymentRepository {
    private final BankDao bankDao;

    private final UserDao userDao;

    private final BankCustomerDao customerDao;

    private final BillsApi billApi;

    private final ErrorMapper errorMapper;

    public BillPaymentRepository(
            BankDao bankDao,
            UserDao userDao,
            BankCustomerDao customerDao,
            BillsApi billApi,
            ErrorMapper errorMapper
    ) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.billApi = billApi;
        this.errorMapper = errorMapper;
    }

    public LiveData<LiveResponse<PayBillsResponse>> payBills(
            String destinationCard,
            String iv,
            String expiryYear,
            String expiryMonth,
            long amount,
            List<PayableBill> bills
    ) {
        // The same fixed SWIFT code goes to the DAO lookup and as the first argument of
        // billApi.payBills.
        String swiftCode = "IRZAIR";
        // The raw type lets one holder take the status, body and error responses without generic
        // checks; it is returned as the typed LiveData.
        MutableLiveData liveData = new MutableLiveData<>();
        // setValue only works on the main thread, so payBills must be called there; observers see
        // IN_PROGRESS until the callback replaces it.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // the looked-up bank is not used
        bankDao.findBySwiftCode(swiftCode);
        BankCustomer customer = customerDao.getCustomer();
        // Without a stored customer, cif and ibanNum stay null: they travel as null in the
        // request, and ibanNum becomes the text "null" in the signature.
        String cif = (customer == null) ? null : customer.getCif();
        String ibanNum = (customer == null) ? null : customer.getToken();
        String srcCard = CryptoUtils.encryptWithUser(iv, userDao.getUser());
        String timeStamp = CryptoUtils.timeSinceLastSync(userDao.getUser());
        // The signed text is a plain concatenation: with timeStamp "T", amount 5000 and
        // destinationCard "D" it starts "T5000D", followed by the literal "null", ibanNum and
        // another literal "null".
        String signature = CryptoUtils.hmacSign(timeStamp + amount + destinationCard + "null" + ibanNum + "null", userDao.getUser());

        BillPaymentByCardInfo paymentApiRequest = new BillPaymentByCardInfo(cif, ibanNum, destinationCard, srcCard, expiryYear, expiryMonth, amount);
        co.dalvevel.izmb.api.model.bill.PayBillsRequest payBillsRequest = new co.dalvevel.izmb.api.model.bill.PayBillsRequest(paymentApiRequest, bills);

        // Enqueue runs the request asynchronously and returns at once, so the caller gets liveData
        // before any result.
        retrofit2.Call<PayBillsResponse> call = billApi.payBills(swiftCode, signature, timeStamp, payBillsRequest);

        call.enqueue(new retrofit2.Callback<PayBillsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PayBillsResponse> call, Response<PayBillsResponse> response) {
                // Retrofit leaves body null on an unsuccessful status, so the error body is mapped
                // instead.
                if (response.isSuccessful()) {
                    // setValue here needs these callbacks on the main thread, which is Retrofit's
                    // Android default.
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PayBillsResponse> call, Throwable t) {
                // Network or conversion failures reach here instead of onResponse and are mapped
                // to the same error form.
                liveData.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });
        return liveData;
    }

    public LiveData<LiveResponse<PayBillsResponse>> payBillsByDeposit(
            String destinationDeposit,
            String iv,
            long amount,
            List<PayableBill> bills
    ) {
        String swiftCode = "IRZAIR";
        MutableLiveData liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // the looked-up bank is not used
        bankDao.findBySwiftCode(swiftCode);
        // Unlike payBills, the customer's cif and token are read without a null check, so this
        // path requires a stored customer; a null one throws before any request is built.
        BankCustomer customer = customerDao.getCustomer();

        // The deposit passed in as destinationDeposit is sent and signed as the source deposit
        // number.
        String srcDepositNumber = destinationDeposit;
        String srcCard = CryptoUtils.encryptWithUser(iv, userDao.getUser());

        BillPaymentByDepositInfo paymentApiRequest = new BillPaymentByDepositInfo(customer.getCif(), srcDepositNumber, customer.getToken(), srcCard, amount);

        String timeStamp = CryptoUtils.timeSinceLastSync(userDao.getUser());
        // This signature uses the deposit number where payBills uses the card, and ends with the
        // encrypted srcCard value instead of a second literal "null".
        String signature = CryptoUtils.hmacSign(timeStamp + amount + srcDepositNumber + "null"
                + customer.getToken() + srcCard, userDao.getUser());

        co.dalvevel.izmb.api.model.bill.PayBillsRequest payBillsRequest = new co.dalvevel.izmb.api.model.bill.PayBillsRequest(paymentApiRequest, bills);

        // Both payment kinds go to the same endpoint; only the info object inside PayBillsRequest
        // differs.
        retrofit2.Call<PayBillsResponse> call = billApi.payBills(swiftCode, signature, timeStamp, payBillsRequest);
        call.enqueue(new retrofit2.Callback<PayBillsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PayBillsResponse> call, Response<PayBillsResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PayBillsResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });

        return liveData;
    }
}
