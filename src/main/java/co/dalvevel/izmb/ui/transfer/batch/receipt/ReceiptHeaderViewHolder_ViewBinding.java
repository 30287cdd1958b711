/*
 * Connects the eleven TextView fields of ReceiptHeaderViewHolder to views inside its item layout
 * and later releases them. The constructor looks up each field by id in the given view, and unbind
 * sets them all back to null. A holder's fields are usable only between those two calls.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptHeaderViewHolder_ViewBinding implements Unbinder {
    private ReceiptHeaderViewHolder target;


    public ReceiptHeaderViewHolder_ViewBinding(ReceiptHeaderViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when an id is absent
        // from the layout or its view is not a TextView, so the layout must contain every one of
        // these ids.
        target.statusText = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceTitle = Utils.findRequiredViewAsType(view, R.id.tvSourceTitle, "field 'sourceTitle'", TextView.class);
        target.sourceText = Utils.findRequiredViewAsType(view, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.dateTitle = Utils.findRequiredViewAsType(view, R.id.tvDateTitle, "field 'dateTitle'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeTitle = Utils.findRequiredViewAsType(view, R.id.tvFollowupCodeTitle, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = Utils.findRequiredViewAsType(view, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.amountTitle = Utils.findRequiredViewAsType(view, R.id.tvAmountTitle, "field 'amountTitle'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(view, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.successAmountTitle = Utils.findRequiredViewAsType(view, R.id.tvSuccessAmountTitle, "field 'successAmountTitle'", TextView.class);
        target.successAmountText = Utils.findRequiredViewAsType(view, R.id.tvSuccessAmount, "field 'successAmountText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptHeaderViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusText = null;
        target.sourceTitle = null;
        target.sourceText = null;
        target.dateTitle = null;
        target.dateText = null;
        target.followupCodeTitle = null;
        target.followupCodeText = null;
        target.amountTitle = null;
        target.amountText = null;
        target.successAmountTitle = null;
        target.successAmountText = null;
    }
}
