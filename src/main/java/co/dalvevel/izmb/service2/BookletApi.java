/*
 * Retrofit endpoints for booklets: listing, changing and viewing one booklet, removing a user, and
 * five transfer variants. Listing, edit, cancel, show and user removal go through
 * auto/bank-gateway paths keyed by an id in the URL, while confirm, execute and transfer use
 * bank/IRZAIR paths whose bank segment is fixed rather than passed in. All transfer methods post
 * to one URL and differ only in the body type, each taking Hmac and T header values from the
 * caller. No Content-Type header is declared, so the body's media type comes from the configured
 * converter.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.booklet.AchAutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BatchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BookletBasicRequest;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.CancelBookletRequest;
import co.dalvevel.izmb.api.model.booklet.ConfirmBookletRequest;
import co.dalvevel.izmb.api.model.booklet.EditBookletRequest;
import co.dalvevel.izmb.api.model.booklet.NormalTransferRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.booklet.UserBookletsRequest;
import co.dalvevel.izmb.api.model.booklet.UserBookletsResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BookletApi {

    @POST("auto/bank-gateway/booklets")
    Call<UserBookletsResponse> getUserBooklets(
            @Body UserBookletsRequest userBookletsRequest
    );

    @POST("auto/bank-gateway/booklet/{kartablId}/edit")
    Call<BookletOperationResponse> editBooklet(
            @Body EditBookletRequest editBookletRequest,
            @Path("kartablId") String id
    );

    /**
     * Same shape as editBooklet, body first and the id substituted into {kartablId}; only the
     * cancel suffix differs.
     */
    @POST("auto/bank-gateway/booklet/{kartablId}/cancel")
    Call<BookletOperationResponse> cancelBooklet(
            @Body CancelBookletRequest cancelBookletRequest,
            @Path("kartablId") String id
    );

    /**
     * Confirm and execute use the fixed IRZAIR bank segment instead of the auto/bank-gateway
     * prefix, with the id bound to {bookletId}.
     */
    @POST("bank/IRZAIR/booklet/{bookletId}/confirm")
    Call<BookletOperationResponse> confirmBooklet(
            @Body ConfirmBookletRequest confirmBookletRequest,
            @Path("bookletId") String bookletId
    );

    @POST("bank/IRZAIR/booklet/{bookletId}/execute")
    Call<BookletOperationResponse> executeBooklet(
            @Body BookletBasicRequest bookletBasicRequest,
            @Path("bookletId") String bookletId
    );

    /**
     * Shares BookletBasicRequest with executeBooklet; only the prefix and show suffix differ, and
     * it returns details instead of an operation result.
     */
    @POST("auto/bank-gateway/booklet/{bookletId}/show")
    Call<BookletDetailsResponse> getBookletDetails(
            @Body BookletBasicRequest bookletBasicRequest,
            @Path("bookletId") String bookletId
    );

    /**
     * The Java parameter bookletId fills {kartablId}; Retrofit rejects a null path value when the
     * call is built.
     */
    @POST("auto/bank-gateway/booklet/{kartablId}/user/remove")
    Call<RemoveBookletResponse> removeBookletUser(
            @Body RemoveBookletRequest removeBookletRequest,
            @Path("kartablId") String bookletId
    );

    /**
     * Every transfer method below hits this same URL with the same two headers, so the server can
     * tell them apart only by the JSON body.
     */
    @POST("bank/IRZAIR/booklet/transfer")
    Call<BookletTransferResponse> transferBatch(
            @Body BatchTransferRequest batchTransferRequest,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp
    );

    /**
     * Same URL and headers as transferBatch, carrying a NormalTransferRequest body.
     */
    @POST("bank/IRZAIR/booklet/transfer")
    Call<BookletTransferResponse> transferNormal(
            @Body NormalTransferRequest normalTransferRequest,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp
    );

    /**
     * Same URL and headers, carrying an AutoTransferRequest body.
     */
    @POST("bank/IRZAIR/booklet/transfer")
    Call<BookletTransferResponse> transferAuto(
            @Body AutoTransferRequest autoTransferRequest,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp
    );

    /**
     * Same URL and headers, carrying an AchTransferRequest body.
     */
    @POST("bank/IRZAIR/booklet/transfer")
    Call<BookletTransferResponse> transferAch(
            @Body AchTransferRequest achTransferRequest,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp
    );

    /**
     * Same URL and headers, carrying an AchAutoTransferRequest body.
     */
    @POST("bank/IRZAIR/booklet/transfer")
    Call<BookletTransferResponse> transferAchAuto(
            @Body AchAutoTransferRequest achAutoTransferRequest,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp
    );

}
