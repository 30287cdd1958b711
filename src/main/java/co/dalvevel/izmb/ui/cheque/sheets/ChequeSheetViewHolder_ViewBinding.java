/*
 * Assigns each of ChequeSheetViewHolder's eight TextView fields from the row view by id; click
 * listeners are set by the holder itself in bind instead. unbind nulls those fields and fails if
 * called twice.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeSheetViewHolder_ViewBinding implements Unbinder {
    private ChequeSheetViewHolder target;

	public ChequeSheetViewHolder_ViewBinding(ChequeSheetViewHolder target, View source) {
        this.target = target;
		// Each lookup throws if the id is missing from the row view or the view is not a TextView,
		// naming the field in the message.
		target.tvChequeNumber = Utils.findRequiredViewAsType(source, R.id.tvChequeNumber, "field 'tvChequeNumber'", TextView.class);
		target.tvChangeStatusDate = Utils.findRequiredViewAsType(source, R.id.tvChangeStatusDate, "field 'tvChangeStatusDate'", TextView.class);
		target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
		target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
		target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
		// The two buttons are bound as plain fields here; their enabled state, colors and
		// listeners change per item in bind.
		target.btnChequeBlock = Utils.findRequiredViewAsType(source, R.id.btnChequeBlock, "field 'btnChequeBlock'", TextView.class);
		target.btnRegisterCheque = Utils.findRequiredViewAsType(source, R.id.btnRegisterCheque, "field 'btnRegisterCheque'", TextView.class);
	}

    @Override
    public void unbind() {
        ChequeSheetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes a second unbind fail at the
        // check above.
        this.target = null;
        target.tvChequeNumber = null;
        target.tvChangeStatusDate = null;
        target.tvAmount = null;
        target.tvRegisterDate = null;
        target.tvDescription = null;
        target.tvStatus = null;
        target.btnChequeBlock = null;
        target.btnRegisterCheque = null;
    }
}
