/*
 * Passes the repository's observable branch list to the branch screen. Each getBranches call
 * returns whatever LiveData observeBranches gives; nothing is cached in this class.
 */
package co.dalvevel.izmb.ui.tools.branch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

public class BranchViewModel extends ViewModel {

    private co.dalvevel.izmb.repository.BranchRepository repository;

    public BranchViewModel(co.dalvevel.izmb.repository.BranchRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<List<Branch>>> getBranches() {
        return repository.observeBranches();
    }
}
