/*
 * Shows branches in a RecyclerView of item_branch rows and narrows them by search text through a
 * BranchFilter. Two lists are kept: branches is what is displayed, and filterSourceBranches is the
 * full set the filter searches. The filter rewrites the displayed list through clearBranches and
 * addBranches. Row taps go to the OnBranchClickListener passed to the constructor.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchViewHolder> implements Filterable {

    private Context context;
    private BranchFilter filter;
    private BranchViewHolder.OnBranchClickListener listener;

    private List<Branch> branches = new ArrayList<>();
    /**
     * Handed to the filter by reference and only ever appended to, so branches added after
     * getFilter is first called are still searched.
     */
    private List<Branch> filterSourceBranches = new ArrayList<>();

    public BranchAdapter(Context context, BranchViewHolder.OnBranchClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addBranches(List<Branch> deposits) {
        this.branches.addAll(deposits);
        notifyDataSetChanged();
    }

    public void addFilterSourceBranches(List<Branch> branches) {
        this.filterSourceBranches.addAll(branches);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        holder.bind(branches.get(position));
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_branch, parent, false);
        return new BranchViewHolder(context, listener, v);
    }

    public void clearBranches() {
        this.branches.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every call returns the same filter tied to the
        // same source list.
        if (filter == null) {
            filter = new BranchFilter(this, filterSourceBranches);
        }
        return this.filter;
    }
}
