/*
 * Fetches a turnover report for the given accounts from DepositService and publishes it through
 * LiveData. The LiveData starts at IN_PROGRESS and, when the enqueued Retrofit call finishes,
 * moves to either the report or an error mapped by ErrorMapper.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.DepositService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TurnoverReportRepository {
    private final DepositService api;
    private final ErrorMapper errorHandler;

    public TurnoverReportRepository(DepositService api, ErrorMapper errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }


    /**
     * accounts and maxResultSate go to the service unchanged; the method must be called on the
     * main thread, because setValue runs before the call is enqueued.
     */
    public LiveData<LiveResponse<TurnoversReportResponse>> fetchTurnovers(
            String accounts,int maxResultSate) {
        MutableLiveData<LiveResponse<TurnoversReportResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        api.getTurnoversReport(accounts,maxResultSate).enqueue(new Callback<TurnoversReportResponse>() {
            @Override
            public void onResponse(Call<TurnoversReportResponse> call, Response<TurnoversReportResponse> resp) {
                // Only the status is checked here: a 2xx with no body still goes to
                // LiveResponse.of with a null body instead of to the error branch.
                if (resp.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<TurnoversReportResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });
        return liveData;
    }
}
