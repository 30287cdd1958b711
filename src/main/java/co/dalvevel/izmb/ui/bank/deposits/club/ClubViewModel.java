/*
 * Gives the club screen its user data by passing each load request straight to the injected
 * repository and returning that repository's observable response.
 */
package co.dalvevel.izmb.ui.bank.deposits.club;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.repository.ClubRepository2;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

public class ClubViewModel extends ViewModel {

    private final ClubRepository2 clubRepository;

    public ClubViewModel(ClubRepository2 clubRepository) {
        this.clubRepository = clubRepository;
    }

    /**
     * The update flag is passed on unchanged, so what it does is decided by the repository.
     */
    public LiveData<LiveResponse<User>> loadClub(boolean update) {
        return clubRepository.getUser(update);
    }
}
