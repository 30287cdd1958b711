/*
 * Fetches paged notification messages and the detail content behind a notification URL, and each
 * call returns a LiveData that starts at IN_PROGRESS. A completed call replaces that state with
 * the body or a mapped error body. A transport failure replaces it with the raw throwable, wrapped
 * without using the error mapper. The list call turns the filter list into one comma-separated
 * query value before sending it.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.NotificationService;
import co.dalvevel.izmb.service2.UrlApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.service2.rss.model.DynamicResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationRepository {


    private final NotificationService notificationApi;
    private final UrlApi detailApi;
    private final ErrorMapper errorMapper;

    public NotificationRepository(NotificationService notificationApi, UrlApi detailApi, ErrorMapper errorMapper) {
        this.notificationApi = notificationApi;
        this.detailApi = detailApi;
        this.errorMapper = errorMapper;
    }

    /**
     * filters must not be null, since the loop iterates over it directly, but an empty list is
     * allowed and yields an empty filter string.
     */
    public LiveData<LiveResponse<NotificationMessages>> getNotifications(int page, int size, List<String> filters) {
        MutableLiveData<LiveResponse<NotificationMessages>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));


        StringBuilder builder = new StringBuilder();
        for (String s : filters) {
            builder.append(s);
            builder.append(",");
        }
        String filter = builder.toString();
        // Removes the trailing comma. For example, ["a", "b"] builds "a,b," and ends up as "a,b",
        // while an empty list stays "" so the substring call is never reached.
        filter = filter.isEmpty() ? filter : filter.substring(0, filter.length() - 1);

        notificationApi.getNotificationMessages(page, size, filter).enqueue(new retrofit2.Callback<NotificationMessages>() {
            @Override
            public void onResponse(Call<NotificationMessages> call, Response<NotificationMessages> response) {
                if (response.isSuccessful())
                    result.setValue(LiveResponse.of(response.body()));
                else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));

            }


            @Override
            public void onFailure(Call<NotificationMessages> call, Throwable t) {
                // The throwable is wrapped as is, so observers receive it unmapped, unlike an HTTP
                // error body, which goes through the error mapper.
                result.setValue(LiveResponse.of(t));
            }
        });

        return result;
    }

    /**
     * Requests the given URL as a whole through the URL service, with no paging or filter
     * parameters.
     */
    public LiveData<LiveResponse<DynamicResponse>> getNotificationDetail(String url) {
        MutableLiveData<LiveResponse<DynamicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        detailApi.getByUrl(url).enqueue(new retrofit2.Callback<DynamicResponse>() {
            @Override
            public void onResponse(Call<DynamicResponse> call, Response<DynamicResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
                }
            }


            @Override
            public void onFailure(Call<DynamicResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(t));
            }
        });

        return result;
    }

}
