package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class VirtualBranchActivity_ViewBinding extends BaseActivity_ViewBinding {
    public VirtualBranchActivity_ViewBinding(final VirtualBranchActivity activity, View view) {
        super(activity, view);
        activity.list = Utils.f(view, android.R.id.list, "field 'list'", RecyclerView.class);
    }
}
