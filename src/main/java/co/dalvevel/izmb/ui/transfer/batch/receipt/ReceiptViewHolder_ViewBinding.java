/*
 * Connects the four TextView fields of ReceiptViewHolder to views in the row layout by id and
 * clears them in unbind. The referenceNumber field is bound to tvFactorNumber.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptViewHolder_ViewBinding implements Unbinder {
    private ReceiptViewHolder target;


    public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View view) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing or its view is not a
        // TextView.
        target.tvDestination = Utils.findRequiredViewAsType(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.referenceNumber = Utils.findRequiredViewAsType(view, R.id.tvFactorNumber, "field 'referenceNumber'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(view, R.id.tvAmount, "field 'amount'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(view, R.id.statusText, "field 'statusText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptViewHolder target = this.target;
        // Each binding allows only one unbind; a repeat throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDestination = null;
        target.referenceNumber = null;
        target.amount = null;
        target.statusText = null;
    }
}
