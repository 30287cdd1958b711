/*
 * Synchronises saved bank cards and destinations with a server, and each call sends the caller's
 * token as the Authorization header. Cards and destinations share the data/delete and
 * data/save/contact paths and differ only in the element type of the JSON list that is sent and
 * parsed. Fetching uses data/all/scard for cards and data/all for destinations.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.card.ServerBankCard;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DataSyncService {

    @POST("data/all/scard")
    Call<List<ServerBankCard>> getAllBankCards(@Header("Authorization") String token);

    @POST("data/delete")
    Call<List<ServerBankCard>> deleteBankCards(@Header("Authorization") String token
            , @Body List<ServerBankCard> bankCards);

    @POST("data/save/contact")
    Call<List<ServerBankCard>> saveBankCards(@Header("Authorization") String token
            , @Body List<ServerBankCard> bankCards);

    @POST("data/all")
    Call<List<ServerDestinationDTO>> getAllDestinations(@Header("Authorization") String token);

    @POST("data/delete")
    Call<List<ServerDestinationDTO>> deleteDestinations(@Header("Authorization") String token
            , @Body List<ServerDestinationDTO> destinations);

    @POST("data/save/contact")
    Call<List<ServerDestinationDTO>> saveDestinations(@Header("Authorization") String token
            , @Body List<ServerDestinationDTO> destinationDTOS);
}
