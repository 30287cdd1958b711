/*
 * Connects ChequeSheetBlockDialog's message and button views to its fields by id and routes the
 * accept and reject buttons to onAccept and onReject through debouncing click listeners; unbind
 * clears those fields and may run only once.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeSheetBlockDialog_ViewBinding implements Unbinder {
    private ChequeSheetBlockDialog target;

	public ChequeSheetBlockDialog_ViewBinding(ChequeSheetBlockDialog target, View source) {
        this.target = target;
		// findRequiredViewAsType throws if the id is not in the view or the view is not a
		// TextView, naming the field in the message.
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
		target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
		// DebouncingOnClickListener ignores repeat clicks until it re-enables itself, which keeps
		// a quick double tap from calling onAccept twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAccept(p0);
			}
		});
		// view is reused: the reject button is looked up into the same variable and gets its own
		// listener.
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
        ChequeSheetBlockDialog target = this.target;
        // A second unbind throws here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMessage = null;
        target.btnAccept = null;
        target.btnReject = null;
    }
}
