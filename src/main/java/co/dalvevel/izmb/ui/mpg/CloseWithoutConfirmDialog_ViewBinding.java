/*
 * Fills CloseWithoutConfirmDialog's error text field and wires the finish and exit buttons to the
 * dialog's click handlers. unbind releases the field.
 */
package co.dalvevel.izmb.ui.mpg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import co.dalvevel.izmb.R;

public class CloseWithoutConfirmDialog_ViewBinding implements Unbinder {
    private CloseWithoutConfirmDialog target;

    public CloseWithoutConfirmDialog_ViewBinding(final CloseWithoutConfirmDialog target, View source) {
        this.target = target;
        target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);
        // The buttons are not stored as fields, so their views are looked up only to attach
        // debouncing listeners.
        Utils.findRequiredView(source, R.id.btnFinishPurchase, "method 'onFinishPurchaseClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishPurchaseClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnExit, "method 'onExitClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CloseWithoutConfirmDialog target = this.target;
        // Throws on a second unbind. Only errorText is cleared because it is the only bound field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.errorText = null;
    }
}
