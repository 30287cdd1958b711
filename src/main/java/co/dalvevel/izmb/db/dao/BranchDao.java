package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Branch;

import java.util.List;

/**
 * Access to the Branch table.
 */
public interface BranchDao {

    LiveData<List<Branch>> observeAll();

    long insertAndReturnId(Branch branch);

    /**
     * Deletes the row with the branch's id (callers pass branches flagged deleted).
     */
    void delete(Branch branch);
}
