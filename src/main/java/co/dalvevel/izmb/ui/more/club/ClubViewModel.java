/*
 * Gives the club screen the club information as LiveData from UserProfileRepository; the only
 * state it holds is that repository.
 */
package co.dalvevel.izmb.ui.more.club;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.UserProfileRepository;

public class ClubViewModel extends ViewModel {

    private final UserProfileRepository repository;

    public ClubViewModel(UserProfileRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<ClubInfoResponse>> getClubInfo() {
        return repository.fetchClubInfo();
    }
}
