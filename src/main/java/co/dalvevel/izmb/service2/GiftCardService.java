/*
 * Declares the two gift card purchase calls. initGiftCard posts under purchase/init with the long
 * amount as a path segment, and purchaseGiftCard posts under purchase/do, keyed by a txSerial path
 * segment. Both carry hmac and T headers; HTTP header names are case-insensitive, so the lowercase
 * hmac is equivalent to the Hmac used in other services. Neither call declares static JSON
 * headers.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.giftcard.InitGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface GiftCardService {
    @POST("giftcard/nocontext/v2/purchase/init/smart/{amount}")
    Call<InitGiftCardResponse> initGiftCard(@Path("amount") long amount
                                            , @Body InitGiftCardRequest request
                                            , @Header("hmac") String hmac
                                            , @Header("T") String timestamp);

    @POST("giftcard/nocontext/v2/purchase/do/{txSerial}")
    Call<PurchaseGiftCardResponse> purchaseGiftCard(@Path("txSerial") String txSerial
                                                    , @Body PurchaseGiftCardRequest request
                                                    , @Header("hmac") String hmac
                                                    , @Header("T") String timestamp);
}
