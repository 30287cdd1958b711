/*
 * Response carrying a list of Branch entities. The no-argument constructor starts the list empty,
 * while the other stores the given list, which may be null.
 */
package co.dalvevel.izmb.api.model.branch;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class BranchesResponse extends BasicResponse {
    /**
     * Final with no setter, so the list reference never changes, though its contents can still be
     * altered through getItems.
     */
    private final List<Branch> items;

    public BranchesResponse() {
        items = new ArrayList<>();
    }

    public BranchesResponse(List<Branch> items) {
        this.items = items;
    }

    public List<Branch> getItems() {
        return items;
    }
}
