/*
 * Retrofit declaration paging notifier messages by offset and length, filtered by a types query.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationService {
    /**
     * getNotificationMessages(0, 20, "x") requests auto/notifier/messages/0/20?types=x; a null
     * types drops the query.
     */
    @GET("auto/notifier/messages/{offset}/{length}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })

    Call<NotificationMessages> getNotificationMessages(@Path("offset") int offset,
                                                       @Path("length") int length,
                                                       @Query("types") String types
    );
}
