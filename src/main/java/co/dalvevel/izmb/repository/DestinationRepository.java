/*
 * Keeps the locally stored destinations in step with a remote sync service. Every remote call
 * first obtains a club token: withClubToken fetches it with a Basic header built from the user's
 * server token and uuid, then hands a bearer value to the request step. Local rows carry a flag.
 * Pending saves and updates are pushed, pending deletions are pushed, and a full fetch rebuilds
 * the local table; the stages are chained through MediatorLiveData sources, so a later stage
 * starts only when the earlier one reports SUCCEED. Results reach callers as LiveData of
 * LiveResponse, written with postValue so callbacks may run on any thread, and IN_PROGRESS is
 * posted first.
 */
package co.dalvevel.izmb.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.DataSyncService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DestinationRepository {

    /**
     * Sync endpoints for listing, saving and deleting destinations; each one takes the bearer club
     * token.
     */
    private final DataSyncService destinationApi;

    /**
     * Issues the club token that every destination call needs.
     */
    private final ClubService clubApi;

    private final DestinationDao destinationDao;

    private final UserDao userDao;

    /**
     * Used here only for the syncDestinations switch.
     */
    private final PreferencesHelper preferences;

    private final ErrorMapper errorMapper;

    public DestinationRepository(
            DataSyncService destinationApi, ClubService clubApi,
            DestinationDao destinationDao,
            UserDao userDao, PreferencesHelper preferences, ErrorMapper errorMapper) {

        this.destinationApi = destinationApi;
        this.clubApi = clubApi;
        this.destinationDao = destinationDao;
        this.userDao = userDao;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
    }

    /**
     * Requests a club token and returns a LiveData that moves from IN_PROGRESS to the token
     * response or a mapped error. A missing user, server token or uuid is replaced by an empty
     * string instead of failing, so the header is still sent.
     */
    private LiveData<LiveResponse<ClubTokenResponse>> fetchClubToken() {
        MutableLiveData<LiveResponse<ClubTokenResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();

        // Example: server token "abc" and uuid "u1" give "abc:u1". With no user, the text is just
        // ":" before encoding.
        String tokenHeader = String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : "");

        // Standard HTTP Basic form: the pair is Base64-encoded and prefixed with "Basic ".
        tokenHeader = "Basic " + CryptoUtils.base64Encode(tokenHeader);

        Call<ClubTokenResponse> call = clubApi.getClubToken(tokenHeader, "DEVICE");
        call.enqueue(new Callback<ClubTokenResponse>() {
            @Override
            public void onResponse(Call<ClubTokenResponse> call, Response<ClubTokenResponse> response) {
                // Success here needs a non-null body whose own isSuccessful flag is true, not just
                // an HTTP 2xx. A 2xx reply with an unsuccessful body goes to the error branch.
                if (response.body() != null && response.body().isSuccessful())
                    liveData.postValue(LiveResponse.of(response.body()));
                else
                    liveData.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<ClubTokenResponse> call, Throwable t) {
                liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return liveData;
    }

    /**
     * Fetches a token and, once it arrives, calls tokenCallback with "bearer " plus the token's
     * inner data. Each callback used here posts its own final value on result. Any other status,
     * including the token's own initial IN_PROGRESS, is copied onto result without data, and no
     * request is sent for it. The token request starts at once, but its answer reaches
     * tokenCallback only while result has an active observer, because MediatorLiveData listens to
     * sources only then.
     */
    private <T> void withClubToken(TokenCallback tokenCallback, MediatorLiveData<LiveResponse<T>> result) {
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        LiveData<LiveResponse<ClubTokenResponse>> clubToken = fetchClubToken();
        result.addSource(clubToken, tokenResponse -> {
            if (tokenResponse != null && tokenResponse.getLiveStatus() == LiveResponseStatus.SUCCEED) {
                tokenCallback.onToken("bearer " + tokenResponse.getData().getData());
            } else {
                result.postValue(LiveResponse.of(
                        tokenResponse != null ? tokenResponse.getLiveStatus() : LiveResponseStatus.FAILED));
            }
        });
    }

    /**
     * Sends every given row as a deletion that carries only type, id and version, with title and
     * number null. The raw List is cast to Destination rows, so callers must pass Destination
     * elements.
     */
    private void sendDeleteDestinations(List deleted,
                                        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result, String bearerToken) {
        List<ServerDestinationDTO> serverDeleted = new ArrayList<>();
        for (Destination destination : (List<Destination>) deleted)
            serverDeleted.add(new ServerDestinationDTO(DestinationType.getType(destination.getType()), null, null, destination.getId(), destination.getVersion()));

        Call<List<ServerDestinationDTO>> deleteCall = destinationApi.deleteDestinations(bearerToken, serverDeleted);
        deleteCall.enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A row is removed locally when the server reports it deleted, or answers 400
                    // with "not.found", since in both cases it no longer exists remotely. Other
                    // per-item answers leave the local row in place.
                    for (ServerDestinationDTO dto : response.body()) {
                        if (dto != null && (
                                dto.isDeleted() || (dto.getStatus() == 400 && dto.getError().equals("not.found"))))
                            destinationDao.deleteById(dto.getId());
                    }

                    // The whole server list is forwarded even when some items failed, so SUCCEED
                    // here means the request succeeded, not every item.
                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
    }

    /**
     * Single-row variant. Unlike the batch form, the local row is deleted in every outcome: by
     * server id when the server confirms, and otherwise by the passed entity, including on HTTP
     * and network failures. A delete therefore always takes effect locally.
     */
    private void sendDeleteDestination(Destination destination,
                                       MediatorLiveData<LiveResponse<ServerDestinationDTO>> result, String bearerToken) {
        List<ServerDestinationDTO> serverDeleted = new ArrayList<>();
        serverDeleted.add(new ServerDestinationDTO(DestinationType.getType(destination.getType()), null, null, destination.getId(), destination.getVersion()));

        Call<List<ServerDestinationDTO>> deleteCall = destinationApi.deleteDestinations(bearerToken, serverDeleted);
        deleteCall.enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only index 0 is read, matching the one-item request list.
                    ServerDestinationDTO dto = response.body().get(0);

                    if (dto != null && (
                            dto.isDeleted() || (dto.getStatus() == 400 && dto.getError().equals("not.found"))))
                        destinationDao.deleteById(dto.getId());
                    else
                        destinationDao.delete(destination);
                    result.postValue(LiveResponse.of(dto));
                } else {
                    destinationDao.delete(destination);
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                destinationDao.delete(destination);
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
    }

    /**
     * Last stage of a sync after deletes. On SUCCEED it attaches a fresh full fetch and copies
     * each of its values, IN_PROGRESS included, to result. Any other status posts nothing.
     */
    private void forwardIfSucceeded(MediatorLiveData<LiveResponse> result, LiveResponse deleted) {
        if (deleted.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            result.addSource(getDestinations(), result::postValue);
        }
    }

    /**
     * Pushes rows with title and number. Replies are matched to local rows by number (the DTO's
     * entity), not by id, so a row saved only locally is paired with its reply even before it has
     * a server id. Each matched row takes the server id and version and is marked SYNCED.
     */
    private void sendUpdateDestinations(List updated,
                                        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result, String bearerToken) {
        List<ServerDestinationDTO> serverUpdated = new ArrayList<>();
        for (Destination destination : (List<Destination>) updated)
            serverUpdated.add(new ServerDestinationDTO(DestinationType.getType(destination.getType()), destination.getTitle(), destination.getNumber(), destination.getId(), destination.getVersion()));

        Call<List<ServerDestinationDTO>> saveCall = destinationApi.saveDestinations(bearerToken, serverUpdated);
        saveCall.enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (ServerDestinationDTO dto : response.body()) {
                        Destination dbDestination = destinationDao.getDestinationByNumber(dto.getEntity());

                        // A reply with no local row of that number is skipped.
                        if (dbDestination != null) {
                            dbDestination.setId(dto.getId());
                            dbDestination.setVersion(dto.getVersion());
                            dbDestination.setFlag(Destination.SYNCED);
                            destinationDao.insert(dbDestination);
                        }
                    }

                    // As with deletes, the full reply list is posted regardless of per-item
                    // results.
                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
    }

    /**
     * Single-row save. On HTTP or network failure the row is inserted unchanged, so it keeps
     * whatever flag it arrived with.
     */
    private void sendUpdateDestination(Destination destination,
                                       MediatorLiveData<LiveResponse<ServerDestinationDTO>> result, String bearerToken) {
        List<ServerDestinationDTO> serverUpdated = new ArrayList<>();
        serverUpdated.add(new ServerDestinationDTO(DestinationType.getType(destination.getType()), destination.getTitle(), destination.getNumber(), destination.getId(), destination.getVersion()));

        Call<List<ServerDestinationDTO>> saveCall = destinationApi.saveDestinations(bearerToken, serverUpdated);
        saveCall.enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ServerDestinationDTO serverDestination = response.body().get(0);

                    // Per-item success is checked on the DTO itself. A failed item leaves the
                    // database as it was, but is still posted as the result.
                    if (serverDestination != null && serverDestination.isSuccessful()) {
                        destination.setFlag(Destination.SYNCED);
                        destination.setId(serverDestination.getId());
                        destination.setVersion(serverDestination.getVersion());
                        destinationDao.insert(destination);
                    }

                    result.postValue(LiveResponse.of(serverDestination));
                } else {
                    destinationDao.insert(destination);
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                destinationDao.insert(destination);
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
    }

    /**
     * Second stage of syncDestinations. After updates succeed, it runs the pending deletes if
     * there are any, and otherwise goes straight to the full fetch. It is called for every value
     * of the update source, so IN_PROGRESS and failure values do nothing.
     */
    private void onUpdatedDestinations(List deleted, MediatorLiveData<LiveResponse> result, LiveResponse updated) {
        if (updated.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            if (!deleted.isEmpty()) {
                // This delete list was read once when the sync started, not re-queried after the
                // updates.
                result.addSource(deleteDestinations(deleted),
                        deletedDestinations -> this.forwardIfSucceeded(result, (LiveResponse) deletedDestinations));
            } else {
                result.addSource(getDestinations(), fetched -> result.postValue(fetched));
            }
        }
    }

    /**
     * Used when there were no updates: after the deletes succeed, it attaches the full fetch and
     * copies its values to result.
     */
    private void onDestinationsDone(MediatorLiveData<LiveResponse> result, LiveResponse deleted) {
        if (deleted.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            result.addSource(getDestinations(), fetched -> result.postValue(fetched));
        }
    }

    /**
     * Downloads the complete server list and rebuilds the local table from it. Its caller supplies
     * the token through withClubToken.
     */
    private void fetchDestinations(MediatorLiveData result, String bearerToken) {
        Call<List<ServerDestinationDTO>> call = destinationApi.getAllDestinations(bearerToken);
        call.enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The local table is cleared first, so after this only server rows remain. Any
                    // local change not yet pushed is dropped, which is why syncDestinations
                    // reaches this stage only after updates and deletes succeed.
                    destinationDao.deleteAll();
                    ArrayList<Destination> destinations = new ArrayList<>();
                    for (ServerDestinationDTO dto : response.body()) {
                        Destination dbDestination = destinationDao.getDestinationByNumber(dto.getEntity());

                        if (dbDestination != null) {
                            dbDestination.setId(dto.getId());
                            dbDestination.setVersion(dto.getVersion());
                            dbDestination.setTitle(dto.getTitle());
                            dbDestination.setFlag(Destination.SYNCED);
                            destinationDao.delete(dbDestination);
                        } else {
                            // Each server entry becomes a SYNCED row with its number, id, title,
                            // version and type value. These rows are collected and inserted
                            // together after the loop.
                            Destination newDestination = new Destination(
                                    dto.getEntity(),
                                    dto.getId(),
                                    dto.getTitle(),
                                    dto.getVersion(),
                                    dto.getType().getValue(),
                                    Destination.SYNCED
                            );
                            destinations.add(newDestination);
                        }
                    }

                    // An empty server list skips insertAll, leaving the table empty.
                    if (!destinations.isEmpty()) {
                        destinationDao.insertAll(destinations);
                    }

                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
    }

    /**
     * Stored with commitBoolean under "syncDestinations"; the sync methods in this class do not
     * read it.
     */
    public void setSyncEnabled(boolean syncEnabled) {
        preferences.commitBoolean("syncDestinations", syncEnabled);
    }

    /**
     * The order is updates, then deletes, then a full fetch, and each stage waits for the previous
     * one to succeed. Rows flagged SAVE or UPDATE count as pending updates and rows flagged
     * DELETE as pending deletes. Both lists are read once up front, so rows
     * changed while the sync runs wait for the next call.
     */
    public LiveData<LiveResponse> syncDestinations() {
        MediatorLiveData<LiveResponse> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        List updated = destinationDao.getDestinationsByFlagRange(Destination.SAVE, Destination.UPDATE);
        List deleted = destinationDao.getDestinationsByFlag(Destination.DELETE);

        // Exactly one first stage is attached: updates if any, otherwise deletes, otherwise a
        // plain fetch. Each later stage is attached from inside the earlier stage's observer.
        // Nothing after the token request progresses until the caller observes the returned
        // LiveData.
        if (!updated.isEmpty()) {
            result.addSource(updateDestinations(updated),
                    updateResponse -> this.onUpdatedDestinations(deleted, result, (LiveResponse) updateResponse));
        } else if (!deleted.isEmpty()) {
            result.addSource(deleteDestinations(deleted), deleteResponse -> this.onDestinationsDone(result, (LiveResponse) deleteResponse));
        } else {
            result.addSource(getDestinations(), fetched -> result.postValue(fetched));
        }

        return result;
    }

    @SuppressLint("CheckResult")
    public LiveData<LiveResponse<List<ServerDestinationDTO>>> getDestinations() {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        this.withClubToken(clubToken -> this.fetchDestinations(result, clubToken), result);

        return result;
    }

    public LiveData<LiveResponse<ServerDestinationDTO>> deleteDestination(Destination destination) {
        MediatorLiveData<LiveResponse<ServerDestinationDTO>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Shares withClubToken's token step; sendDeleteDestination then always removes the local
        // row, whatever the server answers.
        this.withClubToken(clubToken -> this.sendDeleteDestination(destination, result, clubToken), result);

        return result;
    }

    public LiveData<LiveResponse<List<ServerDestinationDTO>>> deleteDestinations(List<Destination> destinations) {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Deletes are applied locally only for items the server confirms or reports as not found.
        this.withClubToken(clubToken -> this.sendDeleteDestinations(destinations, result, clubToken), result);

        return result;
    }

    public boolean isSyncEnabled() {
        // Returns true when the switch was never stored.
        return preferences.getBooleanWithDefault("syncDestinations", true);
    }

    public LiveData<LiveResponse<ServerDestinationDTO>> updateDestination(Destination destination) {
        MediatorLiveData<LiveResponse<ServerDestinationDTO>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // On success the passed entity itself is updated with the server id and version before it
        // is saved.
        this.withClubToken(clubToken -> this.sendUpdateDestination(destination, result, clubToken), result);

        return result;
    }

    public LiveData<LiveResponse<List<ServerDestinationDTO>>> updateDestinations(List<Destination> destinations) {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Saved rows are matched back by number, so every row should carry a number.
        this.withClubToken(clubToken -> this.sendUpdateDestinations(destinations, result, clubToken), result);

        return result;
    }

    /**
     * Receives the ready bearer header value from withClubToken.
     */
    interface TokenCallback {
        void onToken(String token);
    }
}
