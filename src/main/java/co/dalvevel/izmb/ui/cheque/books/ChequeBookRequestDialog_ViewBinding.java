/*
 * Wires the request dialog's message, spinner and two buttons to views found under the given root.
 * Taps on the buttons go to onAccept and onReject through debouncing listeners. unbind clears all
 * four fields and may run only once.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

public class ChequeBookRequestDialog_ViewBinding implements Unbinder {
    private ChequeBookRequestDialog target;

    public ChequeBookRequestDialog_ViewBinding(ChequeBookRequestDialog target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
        target.availableSheets = Utils.findRequiredViewAsType(source, R.id.availableSheets, "field 'availableSheets'", CustomSpinner.class);
        // The view is looked up once and used both for the field cast and for attaching the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // dispatched, so a quick double tap on accept calls onAccept once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeBookRequestDialog target = this.target;
        // A second call throws because the first already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMessage = null;
        target.availableSheets = null;
        target.btnAccept = null;
        target.btnReject = null;
    }
}
