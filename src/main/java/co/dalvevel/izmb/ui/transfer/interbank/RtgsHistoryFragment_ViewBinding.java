/*
 * Finds the list, the empty-history text and the refresh layout in the fragment's view and stores
 * them in its fields. ButterKnife's required lookups throw if any id is missing or has another
 * type.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class RtgsHistoryFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public RtgsHistoryFragment_ViewBinding(RtgsHistoryFragment target, View view) {
        // The list uses the platform android.R.id.list id, not an app id.
        target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoHistory = Utils.findRequiredViewAsType(view, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
