/*
 * Wraps the server's cheque operations (blocking, listing and registering cheques and cheque
 * books). Every method follows one sequence: read the bank with id 1 and the stored customer,
 * build a request from the customer's CIF and token, the bank's swift code and the caller's
 * arguments, run the call synchronously, and return the body on success. Any answer outside HTTP
 * 2xx, and any thrown exception, becomes a new response of the method's own type filled by the
 * error mapper, so callers inspect the returned object instead of catching.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesRequest;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import java.util.Collections;
import java.util.Date;

import retrofit2.Response;

public class ChequeRepository {

    /**
     * Source of the bank row whose swift code goes into each request; every method reads the row
     * with id 1.
     */
    private final BankDao bankDao;

    /**
     * Supplies the customer whose CIF and token go into every request.
     */
    private final BankCustomerDao customerDao;
    private final UserDao userDao;
    /**
     * Retrofit service whose calls are executed synchronously here, so each public method blocks
     * its thread until the server answers or the call fails.
     */
    private final co.dalvevel.izmb.service2.ChequeService chequeApi;
    /**
     * Turns error bodies and exceptions into the fields of an existing response object; every
     * failure path in this class goes through it.
     */
    private final ErrorMapper errorHandler;

    public ChequeRepository(BankDao bankDao, BankCustomerDao customerDao, UserDao userDao, co.dalvevel.izmb.service2.ChequeService chequeApi, ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.chequeApi = chequeApi;
        this.errorHandler = errorHandler;
    }

    /**
     * On success returns the server's ChequeBlockResponse, which the return type requires to be a
     * BasicResponse; on failure a plain BasicResponse carries the mapped error.
     */
    public BasicResponse blockCheque(String chequeNumber, String accountNumber) {
        try {
            // Both lookups run inside the try, so a missing bank or customer, which would throw
            // NullPointerException on the getters below, ends in the catch as an error response
            // instead of escaping.
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            ChequeBlockRequest requestBody = new ChequeBlockRequest(customer.getCif(), bmi.getSwiftCode(),
                    customer.getToken(), chequeNumber, accountNumber);
            // execute() blocks until the answer arrives, so this method must not run on Android's
            // main thread, where network calls are rejected.
            Response<ChequeBlockResponse> response = chequeApi.blockCheque(requestBody).execute();

            // isSuccessful() is true only for HTTP status 200 to 299; the body is returned as is
            // and can be null, for example on a 204 answer.
            if (response.isSuccessful())
                return response.body();
            else {
                // A new object is filled instead of returning null, so on this path callers always
                // get an instance carrying the server's error details.
                BasicResponse errorResponse = new BasicResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            // Catches network failures from execute() as well as any runtime error while building
            // the request, and reports them through the same response type.
            BasicResponse errorResponse = new BasicResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Unlike the other listing methods, a successful answer has its items sorted before it is
     * returned.
     */
    public AvailableChequeSheetResponse getAvailableSheets(String depositNumber) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            AvailableChequeSheetRequest requestBody = new AvailableChequeSheetRequest(
                    customer.getCif(), bmi.getSwiftCode(), customer.getToken(), depositNumber);
            Response<AvailableChequeSheetResponse> response = chequeApi.getAvailableChequeSheets(requestBody).execute();

            if (response.isSuccessful()) {
                AvailableChequeSheetResponse sheets = response.body();
                // Sorts the returned list in place by the items' natural ordering, so the item
                // type must be Comparable; the null checks skip sorting for an empty body or a
                // body without items.
                if ( sheets != null && sheets.getItems() != null)
                    Collections.sort(sheets.getItems());
                return sheets;
            }
            else {
                // Same error handling as blockCheque, but the response keeps this method's own
                // type, so callers need no cast.
                AvailableChequeSheetResponse errorResponse = new AvailableChequeSheetResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            AvailableChequeSheetResponse errorResponse = new AvailableChequeSheetResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }


    /**
     * skip and take are passed to the server unchanged; no range check is made here, so negative
     * or zero values reach the request as given.
     */
    public ChequeBooksResponse getChequeBooks(String depositNumber, int skip, int take) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            // Argument order is CIF, swift code, token, then the caller's values, the same order
            // as the block and available-sheet requests.
            ChequeBooksRequest requestBody = new ChequeBooksRequest(
                    customer.getCif(), bmi.getSwiftCode(), customer.getToken(), depositNumber, skip, take);
            Response<ChequeBooksResponse> response = chequeApi.getChequeBooks(requestBody).execute();

            if (response.isSuccessful())
                return response.body();
            else {
                ChequeBooksResponse errorResponse = new ChequeBooksResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            ChequeBooksResponse errorResponse = new ChequeBooksResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Like getChequeBooks, but the request also carries serial, passed through unchanged along
     * with skip and take.
     */
    public ChequeSheetsResponse getChequeSheets(String depositNumber, String serial, int skip, int take) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            ChequeSheetsRequest requestBody = new ChequeSheetsRequest(
                    customer.getCif(), bmi.getSwiftCode(), customer.getToken(),
                    depositNumber, serial, skip, take);
            Response<ChequeSheetsResponse> response = chequeApi.getChequeSheets(requestBody).execute();

            if (response.isSuccessful())
                return response.body();
            else {
                ChequeSheetsResponse errorResponse = new ChequeSheetsResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            ChequeSheetsResponse errorResponse = new ChequeSheetsResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * Paged the same way as getChequeBooks; a successful body is returned unsorted, unlike
     * getAvailableSheets.
     */
    public TransferredChequesResponse getTransferredCheques(String depositNumber, int skip, int take) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            TransferredChequesRequest requestBody = new TransferredChequesRequest(
                    customer.getCif(), bmi.getSwiftCode(), customer.getToken(), depositNumber, skip, take);
            Response<TransferredChequesResponse> response = chequeApi.getTransferredCheques(requestBody).execute();

            if (response.isSuccessful())
                return response.body();
            else {
                TransferredChequesResponse errorResponse = new TransferredChequesResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            TransferredChequesResponse errorResponse = new TransferredChequesResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * A null openDate is sent as 0; otherwise getTime() gives milliseconds since the epoch, so a
     * Date one second after the epoch is sent as 1000.
     */
    public RegisterChequeSheetResponse registerChequeSheet(String depositNumber, String serial,
                                                           String firstNumber, String lastNumber,
                                                           long amount, Date openDate) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            // Here the token comes before the swift code, unlike the listing requests; keep each
            // call's order in step with its request constructor, since both values are Strings and
            // a swap would still compile.
            RegisterChequeSheetRequest requestBody = new RegisterChequeSheetRequest(
                    customer.getCif(), customer.getToken(), bmi.getSwiftCode(), depositNumber,
                    serial, firstNumber, lastNumber, amount, openDate == null ? 0 : openDate.getTime());
            Response<RegisterChequeSheetResponse> response = chequeApi.registerChequeSheet(requestBody).execute();

            if (response.isSuccessful())
                return response.body();
            else {
                RegisterChequeSheetResponse errorResponse = new RegisterChequeSheetResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            RegisterChequeSheetResponse errorResponse = new RegisterChequeSheetResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }

    /**
     * sheetCount is forwarded unchanged; no check is made here that it is positive.
     */
    public RegisterChequeBookResponse registerChequeBook(String depositNumber, int sheetCount) {
        try {
            Bank bmi = bankDao.findById(1);

            BankCustomer customer = customerDao.getCustomer();
            // Same CIF, token, swift code order as registerChequeSheet.
            RegisterChequeBookRequest requestBody = new RegisterChequeBookRequest(
                    customer.getCif(), customer.getToken(), bmi.getSwiftCode(), depositNumber, sheetCount);
            Response<RegisterChequeBookResponse> response = chequeApi.registerChequeBook(requestBody).execute();

            if (response.isSuccessful())
                return response.body();
            else {
                RegisterChequeBookResponse errorResponse = new RegisterChequeBookResponse();
                errorHandler.fillFromErrorBody(response.errorBody(), errorResponse);
                return errorResponse;
            }

        } catch (Exception e) {
            RegisterChequeBookResponse errorResponse = new RegisterChequeBookResponse();
            errorHandler.fillFromException(e, errorResponse);
            return errorResponse;
        }
    }
}
