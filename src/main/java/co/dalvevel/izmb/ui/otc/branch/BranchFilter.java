/*
 * Filters branches for BranchAdapter by a typed query: performFiltering builds the list of matches
 * and publishResults replaces the adapter's displayed branches with it. Android runs
 * performFiltering on a worker thread and publishResults on the UI thread.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchFilter extends Filter {

    private final BranchAdapter adapter;

    private List<Branch> branches;

    public BranchFilter(BranchAdapter adapter, List<Branch> branches) {
        super();
        this.adapter = adapter;
        this.branches = branches;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // A null or empty query returns the whole source list, so clearing the search shows every
        // branch again.
        if (constraint != null && constraint.length() > 0) {
            ArrayList<Branch> filteredList = new ArrayList<Branch>();

            String filterPattern = constraint.toString().toLowerCase();
            for (Branch branch : branches) {
                // Matches the name case-insensitively, or the query as a substring of the branch
                // id; for example "23" matches id 1234 and "cent" matches "Central".
                if ((branch.getName() != null && branch.getName().toLowerCase().contains(filterPattern))
                        || String.valueOf(branch.getBranchId()).contains(filterPattern)) {
                    filteredList.add(branch);
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;

        } else {
            results.count = branches.size();
            results.values = branches;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clearBranches();
        adapter.addBranches((ArrayList<Branch>) results.values);
    }
}
