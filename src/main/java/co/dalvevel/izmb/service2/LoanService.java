/*
 * Retrofit declarations for a user's loans at a bank: listing them, listing those ready to pay,
 * reading one loan, setting auto-payment and paying. Every path starts with bank/{bank}, and the
 * loan-specific ones add the loan number. The two pay methods share one URL template and the Hmac
 * and T headers, and differ only in the body type they serialize.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentRequest;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.api.model.loan.LoanDetailRequest;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.api.model.loan.LoansRequest;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.api.model.loan.PayLoanByCardRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanByDepositRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansRequest;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoanService {
    /**
     * For payLoanByCard("B", "L1", 5000, ...) the request goes to bank/B/user-loans/L1/pay/5000; a
     * null bank or loan number fails when the call is built.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}/pay/{amount}")
    Call<PayLoanResponse> payLoanByCard(@Path("bank") String bankId
            , @Path("loanNumber") String loanNumber
            , @Path("amount") long amount
            , @Header("Hmac") String hmac
            , @Header("T") String time
            , @Body PayLoanByCardRequest req);

    @Headers({
            "Content-Type: application/json"
            , "Accept: application/json"
    })
    @POST("bank/{bank}/user-loans/{loanNumber}/config-auto-pay")
    Call<LoanAutoPaymentResponse> configLoanAutoPayment(@Path("bank") String bankId
            , @Path("loanNumber") String loanNumber
            , @Body LoanAutoPaymentRequest req);

    /**
     * Same URL and headers as payLoanByCard; the request differs only in the serialized body type.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}/pay/{amount}")
    Call<PayLoanResponse> payLoanByDeposit(@Path("bank") String bankId
            , @Path("loanNumber") String loanNumber
            , @Path("amount") long amount
            , @Header("Hmac") String hmac
            , @Header("T") String time
            , @Body PayLoanByDepositRequest req);


    /**
     * Although named offset, the body parameter is a LoanDetailRequest; getReadyToPayLoans and
     * getLoans name their request bodies the same way.
     */
    @Headers({
            "Content-Type: application/json"
            , "Accept: application/json"
    })
    @POST("bank/{bank}/user-loans/{loanNumber}")
    Call<LoanDetailResponse> getLoanDetail(@Path("bank") String bankId, @Path("loanNumber") String loanNumber, @Body LoanDetailRequest offset);

    @Headers({
            "Content-Type: application/json"
            , "Accept: application/json"
    })
    @POST("bank/{bank}/user-loans/payment-info")
    Call<ReadyToPayLoansResponse> getReadyToPayLoans(@Path("bank") String bankId, @Body ReadyToPayLoansRequest offset);

    /**
     * Only getLoans adds a Cache-Control header, with value private, to its JSON headers.
     */
    @Headers({
            "Content-Type: application/json"
            , "Accept: application/json"
            , "Cache-Control:private"

    })
    @POST("bank/{bank}/user-loans")
    Call<LoansResponse> getLoans(@Path("bank") String bankId, @Body LoansRequest offset);
}
