package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Looks up the RecyclerView with the platform id android.R.id.list and assigns it to
 * VirtualBranchActivity's list field after the base binding runs; unbind clears it. The lookup
 * throws if the view is missing or is not a RecyclerView.
 */
public class VirtualBranchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VirtualBranchActivity target;

    public VirtualBranchActivity_ViewBinding(final VirtualBranchActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VirtualBranchActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
