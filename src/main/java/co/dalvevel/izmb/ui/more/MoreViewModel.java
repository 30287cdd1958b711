/*
 * Exposes the profile status as LiveData and a logout action, both forwarded unchanged to the
 * ProfileRepository passed into the constructor.
 */
package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.repository.ProfileRepository;
import co.dalvevel.izmb.model.LiveResponse;

public class MoreViewModel extends ViewModel {

    private final ProfileRepository repository;

    public MoreViewModel(ProfileRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<Boolean>> getStatus() {
        return repository.getStatus();
    }

    public void logout() {
        repository.logout();
    }
}
