/*
 * Fills AutoTransferStatementViewHolder's package-visible fields from the inflated row so its bind
 * method can write to them. The note field takes tvDescription, and the start and end fields take
 * tvFromDate and tvToDate.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the six text views of item_auto_transfer_statement.
 */
public class AutoTransferStatementViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing or the view is not a TextView.
     */
    public AutoTransferStatementViewHolder_ViewBinding(AutoTransferStatementViewHolder target, View source) {
        target.serial = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'serial'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'status'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'note'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'endDate'", TextView.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'counter'", TextView.class);
    }

    /**
     * The fields are left set, so the holder keeps its views for its whole life.
     */
    @Override
    public void unbind() {
    }
}
