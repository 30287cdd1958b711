/*
 * Gives the UI the current user as LiveData by delegating to UserProfileRepository.getClubInfo and
 * passing the refresh flag straight through.
 */
package co.dalvevel.izmb.ui.bank.deposits.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.UserProfileRepository;

public class UserViewModel extends ViewModel {
    private final UserProfileRepository repository;

    public UserViewModel(UserProfileRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<User>> fetchUser(boolean refresh) {
        return repository.getClubInfo(refresh);
    }
}
