/*
 * Copies the detail row's TextViews into AutoTransferDetailViewHolder's package-visible fields so
 * its bind method can write to them.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the seven text views of item_auto_transfer_detail.
 */
public class AutoTransferDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup throws if its id is missing or the view is not a TextView, so a layout that
     * drops one fails when the row is created rather than when it is bound.
     */
    public AutoTransferDetailViewHolder_ViewBinding(AutoTransferDetailViewHolder target, View source) {
        target.serial = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'serial'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'dateTime'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'source'", TextView.class);
        target.destination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'destination'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amount'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'status'", TextView.class);
        target.followupCode = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'followupCode'", TextView.class);
    }

    /**
     * Nothing is cleared, so the fields keep their views for as long as the holder exists.
     */
    @Override
    public void unbind() {
    }
}
