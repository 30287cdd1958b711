/*
 * Wraps the initRegisterCard, initInquiry, registerCard and unregisterCards calls of PeyvandApi as
 * LiveData streams. Each public method creates its own MutableLiveData and sets it to IN_PROGRESS
 * at once. It then fills the request from the bank found by swift code and/or the stored user,
 * queues the Retrofit call, and returns the LiveData before any reply arrives. The callback later
 * replaces the value with the reply body on an HTTP 2xx, or with ErrorMapper's result for an error
 * body or a transport failure. No state is kept between calls, so every call returns an
 * independent stream.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryRequest;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.api.model.peyvand.RegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.UnregisterCardsRequest;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.PeyvandApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import retrofit2.Call;
import retrofit2.Response;

public class CardRepository {

    /**
     * Supplies the bank record whose swift code is copied into requests; initRegisterCard, inquire
     * and registerCard read it.
     */
    private final BankDao bankDao;
    /**
     * Supplies the stored User whose username goes into the inquire, registerCard and
     * unregisterCards requests.
     */
    private final UserDao userDao;
    private final PeyvandApi cardApi;
    private final ErrorMapper errorHandler;

    public CardRepository(BankDao bankDao,
                          UserDao userDao,
                          PeyvandApi cardApi,
                          ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.cardApi = cardApi;
        this.errorHandler = errorHandler;
    }

    /**
     * The DAO lookup runs synchronously on the calling thread before the call is queued, and
     * setValue requires that thread to be the main thread. If no bank row is found,
     * bank.getSwiftCode() throws here after IN_PROGRESS was set, and no request is sent.
     */
    public LiveData<LiveResponse<InitRegisterCardResponse>> initRegisterCard(String cardNumber, String requestId) {

        MutableLiveData<LiveResponse<InitRegisterCardResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        InitRegisterCardRequest request = new InitRegisterCardRequest(cardNumber, requestId, bank.getSwiftCode());

        cardApi.initRegisterCard(request).enqueue(new retrofit2.Callback<InitRegisterCardResponse>() {
            @Override
            public void onResponse(Call<InitRegisterCardResponse> call, Response<InitRegisterCardResponse> response) {

                // isSuccessful is true only for status 200 to 299. The body is passed on as is, so
                // an empty 2xx body reaches LiveResponse.of as null.
                if (response.isSuccessful())
                    liveData.setValue(LiveResponse.of(response.body()));
                else{
                    // For a non-2xx reply the raw error body goes to ErrorMapper, and its result
                    // replaces IN_PROGRESS.
                    liveData.setValue(LiveResponse.of(errorHandler.handleErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<InitRegisterCardResponse> call, Throwable error) {
                // Network and conversion failures produce no HTTP response; they arrive here and
                // are mapped from the Throwable instead.
                liveData.setValue(LiveResponse.of(errorHandler.handleThrowable(error)));
            }
        });

        return liveData;
    }

    /**
     * Takes no caller input: the request carries only the stored user's username and the bank's
     * swift code.
     */
    public LiveData<LiveResponse<InquiryResponse>> inquire() {

        MutableLiveData<LiveResponse<InquiryResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        User bankUser = userDao.getUser();
        InquiryRequest nid = new InquiryRequest(bankUser.getUsername(), bank.getSwiftCode());

        cardApi.initInquiry(nid).enqueue(new retrofit2.Callback<InquiryResponse>() {
            @Override
            public void onResponse(Call<InquiryResponse> call, Response<InquiryResponse> response) {
                if (response.isSuccessful())
                    liveData.setValue(LiveResponse.of(response.body()));
                else
                    liveData.setValue(LiveResponse.of(errorHandler.handleErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<InquiryResponse> call, Throwable error) {
                liveData.setValue(LiveResponse.of(errorHandler.handleThrowable(error)));
            }
        });

        return liveData;
    }

    /**
     * cardNumber, code, requestId and reference come from the caller; the swift code and the
     * username are filled in from the local database.
     */
    public LiveData<LiveResponse<BasicResponse>> registerCard(String cardNumber, String code, String requestId,
                                                              String reference) {

        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        User bankUser = userDao.getUser();
        // Field order follows RegisterCardRequest: card number, swift code, code, request id, stored
        // username, then the card reference. Swapping two of the String arguments still compiles.
        RegisterCardRequest request = new RegisterCardRequest(cardNumber, bank.getSwiftCode(),
                code, requestId, bankUser.getUsername(), reference);

        cardApi.registerCard(request).enqueue(new retrofit2.Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful())
                    liveData.setValue(LiveResponse.of(response.body()));
                else
                    liveData.setValue(LiveResponse.of(errorHandler.handleErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable error) {
                liveData.setValue(LiveResponse.of(errorHandler.handleThrowable(error)));
            }
        });

        return liveData;
    }

    /**
     * The request puts the stored user's username first and the username passed in second; the
     * bank record is not read.
     */
    public LiveData<LiveResponse<BasicResponse>> unregisterCards(String username) {

        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User bankUser = userDao.getUser();
        UnregisterCardsRequest request = new UnregisterCardsRequest(bankUser.getUsername(), username);

        cardApi.unregisterCards(request).enqueue(new retrofit2.Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful())
                    liveData.setValue(LiveResponse.of(response.body()));
                else
                    liveData.setValue(LiveResponse.of(errorHandler.handleErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable error) {
                liveData.setValue(LiveResponse.of(errorHandler.handleThrowable(error)));
            }
        });

        return liveData;
    }
}
