/*
 * Gives the version screen the LiveData of the version lookup from the VersionRepository passed to
 * the constructor.
 */
package co.dalvevel.izmb.ui.more.version;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.repository.VersionRepository;

public class VersionViewModel extends ViewModel {

    private final VersionRepository repository;

    public VersionViewModel(VersionRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes true to getVersionInfo on every call and returns whatever LiveData the repository
     * gives back.
     */
    public LiveData<LiveResponse<VersionInfo>> fetchVersionInfo() {
        return repository.getVersionInfo(true);
    }
}
