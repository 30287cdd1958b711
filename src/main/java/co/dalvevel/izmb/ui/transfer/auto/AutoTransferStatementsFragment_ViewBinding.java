/*
 * Writes the statements screen's list, empty text and refresh layout into the fragment's
 * package-visible fields, and nulls them again in unbind.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Each lookup throws if its id is missing from fragment_auto_transfer_statements.
 */
public class AutoTransferStatementsFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment; cleared there.
     */
    private AutoTransferStatementsFragment target;

    public AutoTransferStatementsFragment_ViewBinding(AutoTransferStatementsFragment target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AutoTransferStatementsFragment target = this.target;
        // A second unbind returns at once, since there is nothing left to clear.
        if (target == null) return;
        this.target = null;

        // Clearing these fields drops the fragment's references to its old view.
        target.list = null;
        target.tvNoHistory = null;
        target.swipeToRefresh = null;
    }
}
