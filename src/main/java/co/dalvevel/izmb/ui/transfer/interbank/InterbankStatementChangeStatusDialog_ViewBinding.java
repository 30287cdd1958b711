/*
 * Wires an InterbankStatementChangeStatusDialog to its layout. It fills the message text and both
 * button fields, then routes taps on accept and reject to the dialog's onAccept and onReject.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InterbankStatementChangeStatusDialog_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public InterbankStatementChangeStatusDialog_ViewBinding(final InterbankStatementChangeStatusDialog target, View view) {
        target.tvMessage = Utils.findRequiredViewAsType(view, R.id.message, "field 'tvMessage'", TextView.class);
        // findRequiredView and castView throw if the id is absent or is not a TextView, and the
        // quoted text names the field in that error.
        View view2 = Utils.findRequiredView(view,R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view2, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        // DebouncingOnClickListener drops taps that follow too quickly, so a double tap calls
        // onAccept once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept(v);
            }
        });
        View view3 = Utils.findRequiredView(view,R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view3, R.id.btnReject, "field 'btnReject'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject(v);
            }
        });
    }
}
