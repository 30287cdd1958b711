/*
 * Links ReceiverEmailDialog's two text fields and its submit and cancel buttons to views inside
 * the sheet. unbind nulls the fields but leaves the button listeners in place.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiverEmailDialog_ViewBinding implements Unbinder {
    private ReceiverEmailDialog target;

    public ReceiverEmailDialog_ViewBinding(ReceiverEmailDialog target, View source) {
        this.target = target;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMyMobile, "field 'etMobile'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etMyEmail, "field 'etEmail'", EditText.class);
        View view = source;

        // Both buttons use debounced listeners, so a fast second tap on submit does not run
        // validation and onSubmit twice.
        View view2 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onSubmitClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSubmitClick(p0);
            }
        });
        // view2 is reused for the cancel button. The submit listener is already attached, so
        // reassigning the local does not affect it.
        view2 = Utils.findRequiredView(view, R.id.btnCancel, "method 'onCancelClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiverEmailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMobile = null;
        target.etEmail = null;
    }
}
