package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the swipe container, list and empty-state text of ActiveSessionsActivity after the
 * base-class views.
 */
public class ActiveSessionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ActiveSessionsActivity_ViewBinding(ActiveSessionsActivity target, View source) {
        super(target, source);

        target.swipeToRefresh = Utils.f(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // Uses the framework id android.R.id.list, not an app id.
        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoSession = Utils.f(source, R.id.tvNoSession, "field 'tvNoSession'", TextView.class);
    }
}
