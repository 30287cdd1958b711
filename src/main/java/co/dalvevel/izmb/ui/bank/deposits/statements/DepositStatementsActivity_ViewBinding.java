/*
 * Binds DepositStatementsActivity's list, empty-state text and refresh layout by id from the given
 * root view, failing if any is missing or of the wrong type. unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositStatementsActivity target;


    public DepositStatementsActivity_ViewBinding(DepositStatementsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.tvNoStatements, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DepositStatementsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;
    }
}
