/*
 * Holds one branch row: it shows "code | name" and passes a tap anywhere on the row, with that
 * branch, to an OnBranchClickListener.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.util.StringUtils;

public class BranchViewHolder extends RecyclerView.ViewHolder {

    private OnBranchClickListener listener;
    @BindView(R.id.tvName)
    TextView name;

    public BranchViewHolder(Context context, OnBranchClickListener listener, View itemView) {
        super(itemView);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    private void onItemClick(Branch branch, View view) {
        listener.onBranchClick(branch);
    }

    public void bind(Branch branch) {
        // For code 12 and name Central the text reads "12 | Central"; the name goes through
        // StringUtils.valueOrDefault with "" as the default.
        name.setText(String.format("%s | %s", branch.getCode(), StringUtils.valueOrDefault(branch.getName(), "")));
        // Set again on every bind so that a recycled row reports the branch it now shows.
        itemView.setOnClickListener(v -> onItemClick(branch, v));
    }

    public interface OnBranchClickListener {
        void onBranchClick(Branch branch);
    }
}
