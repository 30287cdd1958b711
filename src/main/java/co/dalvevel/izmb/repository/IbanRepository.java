/*
 * Makes three blocking IbanApi calls, all for the fixed swift code IRZAIR: deposit number to IBAN,
 * IBAN to deposit number, and currency rates. Each method builds its request, runs execute() on
 * the calling thread and returns either the reply body or a new response object. ErrorMapper fills
 * that object from the error body or from the caught exception, so failures come back as values
 * instead of being thrown.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositRequest;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.service2.IbanApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import retrofit2.Response;

public class IbanRepository {
    private final BankDao bankDao;
    private final UserDao userDao;
    private final IbanApi bankCalcApi;
    private final ErrorMapper errorHandler;
    private final BankCustomerDao customerDao;

    public IbanRepository(BankDao bankDao,
                          BankCustomerDao customerDao,
                          UserDao userDao,
                          IbanApi bankCalcApi,
                          ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.bankCalcApi = bankCalcApi;
        this.errorHandler = errorHandler;
    }

    /**
     * The request body carries the customer token, or null when no customer is stored.
     * depositToIban and ibanToDeposit share the depositIban endpoint and differ only in the
     * operation string and the value sent with it.
     */
    public IBanDepositResponse depositToIban(String depositNumber) {
        try {

            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            IBanDepositRequest iBanRequest = new IBanDepositRequest(customer != null ? customer.getToken() : null);
            // execute() blocks until the reply arrives. On Android, calling it on the main thread
            // throws NetworkOnMainThreadException, which the catch below turns into an error
            // response.
            Response<IBanDepositResponse> response = bankCalcApi.depositIban("IRZAIR", "deposit-to-iban", depositNumber, iBanRequest).execute();
            // A 2xx reply returns its body as is, which can be null when the body is empty.
            if (response.isSuccessful()){
                return response.body();
            } else {
                IBanDepositResponse errorResponse = new IBanDepositResponse();
                errorHandler.applyErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }
        } catch (Exception e){
            IBanDepositResponse errorResponse = new IBanDepositResponse();
            errorHandler.applyException(e, errorResponse);
            return errorResponse;
        }
    }

    public IBanDepositResponse ibanToDeposit(String iBan) {
        try {

            bankDao.findBySwiftCode("IRZAIR");
            BankCustomer customer = customerDao.getCustomer();
            IBanDepositRequest iBanRequest = new IBanDepositRequest(customer != null ? customer.getToken() : null);
            Response<IBanDepositResponse> response = bankCalcApi.depositIban("IRZAIR", "iban-to-deposit", iBan, iBanRequest).execute();
            if (response.isSuccessful()){
                return response.body();
            } else {
                IBanDepositResponse errorResponse = new IBanDepositResponse();
                errorHandler.applyErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }
        } catch (Exception e){
            IBanDepositResponse errorResponse = new IBanDepositResponse();
            errorHandler.applyException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Needs no customer: the request sends only the swift code, with no token.
     */
    public CurrencyRatesResponse getCurrencyRates() {
        try {
            bankDao.findBySwiftCode("IRZAIR");
            Response<CurrencyRatesResponse> response = bankCalcApi.getCurrencyRates("IRZAIR").execute();
            if (response.isSuccessful()){
                return response.body();
            } else {
                CurrencyRatesResponse errorResponse = new CurrencyRatesResponse();
                errorHandler.applyErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }
        } catch (Exception e){
            CurrencyRatesResponse errorResponse = new CurrencyRatesResponse();
            errorHandler.applyException(e, errorResponse);
            return errorResponse;
        }
    }
}
