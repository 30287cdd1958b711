/*
 * ButterKnife binding for ErrorDialog. It finds the message text view and the confirm button in
 * the inflated dialog view and routes confirm clicks through a debouncing listener to
 * onConfirmClick. unbind clears the text view field and rejects a second call.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ErrorDialog_ViewBinding implements Unbinder {
    private ErrorDialog target;

    public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
        this.target = target;

            target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);
            // The button gets no field; it is looked up only to attach the listener, so a layout
            // without it fails at bind time.
            Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onConfirmClick(p0);
                }
            });

    }

    @Override
    public void unbind() {
        ErrorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.errorText = null;
    }
}
