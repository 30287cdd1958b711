/*
 * Binds PinHistoryFragment's three view fields by ID from the inflated layout and clears them
 * again on unbind.
 */
package co.dalvevel.izmb.ui.charge.pin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PinHistoryFragment_ViewBinding implements Unbinder {
    private PinHistoryFragment target;

    public PinHistoryFragment_ViewBinding(PinHistoryFragment fragment, View source) {
        target = fragment;
        // Each required lookup throws if the ID is missing or the view has a different type, so
        // the layout IDs and the field types must match.
        fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        fragment.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        // Release the views bound in the constructor
        if (target == null) {
            // A repeated unbind returns here, because the first call cleared target.
            return;
        }
        // Nulling the fields leaves the fragment with no references to the views of a destroyed
        // layout.
        target.list = null;
        target.refreshLayout = null;
        target.tvNoHistory = null;
        target = null;
    }
}
