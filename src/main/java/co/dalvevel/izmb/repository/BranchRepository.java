/*
 * Fetches bank branch lists from the server and keeps a local copy in step with it.
 * observeBranches first emits the cached rows marked in progress. fetchBranchesFromServer then
 * asks for changes since the stored last-update stamp, persistBranches writes them and a new stamp
 * in one transaction, and the mediator re-reads the table to emit the final list. getBranches is a
 * separate one-shot nearby-branch query that does not touch the database. Results travel as
 * LiveResponse values whose status tells observers whether the data is provisional, final or an
 * error.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.branch.BranchesPatchRequest;
import co.dalvevel.izmb.api.model.branch.BranchesRequest;
import co.dalvevel.izmb.api.model.branch.BranchesResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.db.entity.System;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.BranchApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchRepository {

    private final UserDao userDao;
    private final BranchDao branchDao;
    private final SystemDao systemDao;
    private final MyDatabase database;
    private final BranchApi branchApi;
    private final ErrorMapper errorMapper;

    public BranchRepository(UserDao userDao, BranchDao branchDao, SystemDao systemDao, MyDatabase database, BranchApi branchApi, ErrorMapper errorMapper) {
        this.branchDao = branchDao;
        this.database = database;
        this.systemDao = systemDao;
        this.branchApi = branchApi;
        this.errorMapper = errorMapper;
        this.userDao = userDao;
    }

    /**
     * Must run inside persistBranches' database.runInTransaction call, so the branch rows and the last-update
     * stamp are written together.
     */
    private Boolean saveBranches(List<Branch> batch, System sysEntity, Calendar cal) {
        for (Branch branch : batch) {
            // Rows flagged deleted go through delete; all others go through insertAndReturnId.
            if (branch.isDeleted())
                branchDao.delete(branch);
            else
                branchDao.insertAndReturnId(branch);
        }

        // A null sysEntity means no System row was read, so one is created from the stamp;
        // otherwise only its branch stamp changes and the row is updated in place.
        if (sysEntity == null) {
            systemDao.insert(new System(cal.getTime()));
        } else {
            sysEntity.setBranchesLastUpdateDate(cal.getTime());
            systemDao.update(sysEntity);
        }

        // Reached only when every DAO call returned; a thrown exception propagates out of the
        // transaction lambda to persistBranches' caller instead.
        return true;
    }

    public LiveData<LiveResponse<List<Branch>>> getBranches() {
        // The returned LiveData starts IN_PROGRESS and is replaced once by the callback with
        // either the item list or a mapped error.
        final MutableLiveData<LiveResponse<List<Branch>>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        BranchesRequest branchesRequest = new BranchesRequest();
        List<String> list = new ArrayList<>();
        list.add("IRZAIR");
        // The request uses fixed values: the distance evaluates to 2,000,000,000, latitude 35,
        // longitude 55 and the single bank code IRZAIR.
        branchesRequest.setDistance(2.0*1000000000);
        branchesRequest.setLatitude(35d);
        branchesRequest.setLongitude(55d);
        branchesRequest.setBanks(list);
        branchApi.getNearBranches(branchesRequest).enqueue(new Callback<BranchesResponse>() {
            @Override
            public void onResponse(Call<BranchesResponse> call, Response<BranchesResponse> response) {
                // A successful status with a null body falls to the error branch, so a success
                // result always comes from a parsed body.
                if (response.isSuccessful() && response.body() != null) {

                    liveData.setValue(LiveResponse.of(response.body().getItems()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromResponseError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BranchesResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    public Boolean persistBranches(System sysEntity, List<Branch> branches) {
        Calendar cal = Calendar.getInstance();
        // The stamp is set one hour before now, e.g. a sync at 10:00 stores 09:00, so the next
        // delta request starts an hour before this sync.
        cal.add(Calendar.HOUR, -1);

        // The Boolean from saveBranches is returned as the result of runInTransaction.
        return database.runInTransaction(() -> saveBranches(branches, sysEntity, cal));
    }

    public LiveData<LiveResponse<List<Branch>>> observeBranches() {
        try {
            final MediatorLiveData<LiveResponse<List<Branch>>> mediator = new MediatorLiveData<>();

            final MutableLiveData<LiveResponse<Boolean>> liveData = new MutableLiveData<>();

            final LiveData<List<Branch>> cachedData = branchDao.observeAll();
            // The first database emission removes this source and starts the server fetch, so
            // later table changes do not start more fetches.
            mediator.addSource(cachedData, (List<Branch> list) -> publishInProgress(mediator, cachedData, liveData, list));
            mediator.addSource(liveData, (LiveResponse<Boolean> result) -> publishResult(mediator, liveData, result));
            return mediator;
        } catch (Exception e){
            // If building the pipeline throws, callers get a mediator with no sources, which never
            // emits.
            return new MediatorLiveData<>();
        }
    }

    private void publishInProgress(final MediatorLiveData<LiveResponse<List<Branch>>> mediator,
                                   final LiveData<List<Branch>> cachedData,
                                   final MutableLiveData<LiveResponse<Boolean>> liveData,
                                   final List<Branch> list) {
        mediator.removeSource(cachedData);
        // Cached rows go out with IN_PROGRESS so they can be shown while the server request is
        // pending.
        mediator.setValue(LiveResponse.of(list, LiveResponseStatus.IN_PROGRESS));
        fetchBranchesFromServer(liveData);
    }

    private void publishResult(final MediatorLiveData<LiveResponse<List<Branch>>> mediator,
                               final MutableLiveData<LiveResponse<Boolean>> liveData,
                               final LiveResponse<Boolean> result) {
        // Removing liveData first means only the first server outcome is handled for this
        // mediator.
        mediator.removeSource(liveData);
        LiveResponse<List<Branch>> finalResult;
        if (result.isSuccessful()) {
            // TRUE means rows were persisted, so the table is observed again and its first
            // emission becomes the SUCCEED result before that source is removed as well.
            if (Boolean.TRUE.equals(result.getData())) {
                final LiveData<List<Branch>> updatedData = branchDao.observeAll();
                mediator.addSource(updatedData, list -> {
                    mediator.setValue(LiveResponse.of(list, LiveResponseStatus.SUCCEED));
                    mediator.removeSource(updatedData);
                });
                return;
            }
            // A successful call with no items (false) yields SUCCEED_NO_DATA, which carries no
            // list.
            finalResult = LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA);
        } else {
            // Fetch errors are converted with toCustomException so the list-typed result carries
            // the same failure.
            finalResult = LiveResponse.of(result.toCustomException());
        }
        mediator.setValue(finalResult);
    }

    private void fetchBranchesFromServer(final MutableLiveData<LiveResponse<Boolean>> liveData) {
        try {
            BranchesPatchRequest req = new BranchesPatchRequest();
            // Both reads happen before the request; sysEntity is captured so persistBranches later
            // updates that same row.
            final User user = userDao.getUser();
            final System sysEntity = systemDao.get();
            // With a stored stamp, the request date is its milliseconds minus the user's
            // getDifferTime value, e.g. 1,000,000 minus 5,000 gives 995,000; with no row or no
            // stamp it is null. A null user with a stored stamp throws here and the catch below
            // reports it.
            req.setLastUpdateDate(sysEntity != null && sysEntity.getBranchesLastUpdateDate() != null ?
                    sysEntity.getBranchesLastUpdateDate().getTime() - user.getDifferTime() : null);
            branchApi.patchBranches(req).enqueue(new Callback<BranchesResponse>() {
                @Override
                public void onResponse(Call<BranchesResponse> call, Response<BranchesResponse> response) {
                    if (response.isSuccessful()) {
                        BranchesResponse result = response.body();
                        // Only a non-empty item list is persisted; a null body, null items or an
                        // empty list report false.
                        if (result != null && result.getItems() != null && !result.getItems().isEmpty()) {
                            List<Branch> batch = result.getItems();
                            if (batch != null) {
                                // Persisting runs on the io scheduler, so the outcome is sent with
                                // postValue: true on completion, or the mapped error if
                                // persistBranches throws.
                                io.reactivex.Observable.fromCallable(() -> persistBranches(sysEntity, batch)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(ignored -> {
                                    liveData.postValue(LiveResponse.of(true));
                                }, error -> liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(error))));
                            }
                        } else {
                            liveData.setValue(LiveResponse.of(false));
                        }
                    } else {
                        liveData.setValue(LiveResponse.of(errorMapper.fromResponseError(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<BranchesResponse> call, Throwable t) {
                    t.printStackTrace();
                    liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
                }
            });
        } catch (Exception ex) {
            // Exceptions raised while building or enqueuing the request reach observers through
            // the same liveData as server errors.
            liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(ex)));
            ex.printStackTrace();
        }
    }

}
