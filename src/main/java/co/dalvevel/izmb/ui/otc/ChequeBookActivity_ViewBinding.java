/*
 * Looks up the add icon, the list, the swipe-refresh layout and the empty-text view by id and
 * assigns them to ChequeBookActivity's fields; unbind sets those fields back to null. Each lookup
 * goes through findRequiredViewAsType, which throws if the view is absent or of another type and
 * names the field in its message. The base binding is built first with the same activity and root
 * view.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ChequeBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChequeBookActivity target;

    public ChequeBookActivity_ViewBinding(final ChequeBookActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageView.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        activity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        activity.empty = Utils.findRequiredViewAsType(view, R.id.tvEmptyList, "field 'empty'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeBookActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this point, the activity's add, list, swipeRefresh and empty fields are null, so
        // no code may touch them after unbinding.
        target.add = null;
        target.list = null;
        target.swipeRefresh = null;
        target.empty = null;
    }
}
