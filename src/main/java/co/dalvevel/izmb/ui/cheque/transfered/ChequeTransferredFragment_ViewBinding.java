/*
 * Binds the fragment's spinner, list, empty-state text and refresh layout from its inflated view
 * and nulls them on unbind. The fragment holds this object as its Unbinder.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

public class ChequeTransferredFragment_ViewBinding implements Unbinder {
    private ChequeTransferredFragment target;

    public ChequeTransferredFragment_ViewBinding(ChequeTransferredFragment target, View source) {
        this.target = target;

      // Each lookup must find a view of the stated type. Otherwise binding fails with an exception
      // that names the field.
      target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.tvNoTransferredCheque, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChequeTransferredFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target. The fragment guards against
        // this with its own null check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerAccount = null;
        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;
    }

}
