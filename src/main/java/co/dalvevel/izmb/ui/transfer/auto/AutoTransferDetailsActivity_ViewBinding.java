/*
 * Binds the details screen's list, empty text and refresh layout after the base binding has run,
 * and nulls them in unbind.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AutoTransferDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; set to null there to mark the binding as used.
     */
    private AutoTransferDetailsActivity target;

    public AutoTransferDetailsActivity_ViewBinding(AutoTransferDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // The required lookups throw if an id is missing, so the layout must contain all three
        // views.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AutoTransferDetailsActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.tvNoHistory = null;
        target.swipeToRefresh = null;
    }
}
