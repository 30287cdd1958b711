/*
 * Assigns the fragment's list, empty-state text and swipe layout from its inflated view by id and
 * nulls them in unbind. A missing id or a wrong view type throws during binding. unbind may run
 * once, and the fragment must not use these fields after it.
 */
package co.dalvevel.izmb.ui.loan.payable;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanReadyToPaysFragment_ViewBinding implements Unbinder {
    private LoanReadyToPaysFragment target;

    public LoanReadyToPaysFragment_ViewBinding(LoanReadyToPaysFragment target, View source) {
        this.target = target;
        // The RecyclerView is looked up by the platform id android.R.id.list, not an app id.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoLoans = Utils.findRequiredViewAsType(source, R.id.tvNoLoans, "field 'tvNoLoans'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LoanReadyToPaysFragment target = this.target;
        // A repeated unbind fails here, because the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.tvNoLoans = null;
        target.swipeToRefresh = null;
    }
}
