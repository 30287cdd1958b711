/*
 * Looks up each form view of ChequeSheetRegisterDialog by id, assigns it to the dialog's field,
 * and attaches debouncing click listeners that send issue-date taps to onDateSelectClick, accept
 * to onAccept and reject to onReject. unbind nulls every bound field and refuses a second call.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class ChequeSheetRegisterDialog_ViewBinding implements Unbinder {
    private ChequeSheetRegisterDialog target;

	public ChequeSheetRegisterDialog_ViewBinding(ChequeSheetRegisterDialog target, View source) {
        this.target = target;
		// findRequiredViewAsType throws with the field named in the message if the id is missing
		// or the view has the wrong class; here etChequeAmount must be a MyFormattedEditText.
		target.etChequeAmount = Utils.findRequiredViewAsType(source, R.id.etChequeAmount, "field 'etChequeAmount'",
				MyFormattedEditText.class);
		target.tvToman = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tvToman'", TextView.class);
		target.etReceiver = Utils.findRequiredViewAsType(source, R.id.etReceiver, "field 'etReceiver'", TextView.class);
		// etIssueDate is both a field and a click target, so it is fetched as a plain View, cast
		// into the field, and given its own listener.
		View view = Utils.findRequiredView(source, R.id.etIssueDate, "field 'etIssueDate' and method 'onDateSelectClick'");
		target.etIssueDate = Utils.castView(view, R.id.etIssueDate, "field 'etIssueDate'", TextView.class);
		// The debouncing listener drops a quick second tap, so one double tap opens a single date
		// picker.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDateSelectClick(p0);
			}
		});
		target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", TextView.class);
		// view is reused for each clickable control; every listener goes on the view looked up
		// just before it.
		view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
		target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAccept(p0);
			}
		});
		// Reject gets the same debounced routing, ending in onReject, which only dismisses.
		view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
		target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onReject(p0);
			}
		});
	}

    @Override
    public void unbind() {
        ChequeSheetRegisterDialog target = this.target;
        // Throws on a second call; this.target is nulled first, which is what makes a later call
        // hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etChequeAmount = null;
        target.tvToman = null;
        target.etReceiver = null;
        target.etIssueDate = null;
        target.etDescription = null;
        target.btnAccept = null;
        target.btnReject = null;
    }
}
