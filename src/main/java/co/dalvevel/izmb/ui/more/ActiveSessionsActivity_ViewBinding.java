/*
 * Looks up the refresh layout, the list and the empty-state text in the inflated layout and stores
 * them in ActiveSessionsActivity's fields. unbind clears them and the target, and a second unbind
 * throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ActiveSessionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ActiveSessionsActivity target;

    public ActiveSessionsActivity_ViewBinding(ActiveSessionsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // android.R.id.list is the platform id, so the layout must give the RecyclerView that id
        // or the lookup throws.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoSession = Utils.findRequiredViewAsType(source, R.id.tvNoSession, "field 'tvNoSession'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveSessionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeToRefresh = null;
        target.list = null;
        target.tvNoSession = null;
    }
}
