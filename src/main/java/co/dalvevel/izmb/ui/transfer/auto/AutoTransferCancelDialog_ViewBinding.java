/*
 * Binds AutoTransferCancelDialog's message view and its two buttons from the given view, and fails
 * with the field name if an id is missing from it. Accept and reject clicks reach onAccept and
 * onReject through debouncing listeners that drop rapid repeats.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoTransferCancelDialog_ViewBinding implements Unbinder {
    public AutoTransferCancelDialog_ViewBinding(AutoTransferCancelDialog target, View source) {
        View view;

        // The message view gets no listener, and onCreateDialog sets its text after this binding
        // runs.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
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
    }
}
