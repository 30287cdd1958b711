/*
 * Binds the confirm button of a CustomEventDeleteDialog to its field, and wires the platform
 * button1 and button2 ids to its confirm and cancel handlers. unbind drops the target and clears
 * the field.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomEventDeleteDialog_ViewBinding implements Unbinder {
    private CustomEventDeleteDialog target;

    public CustomEventDeleteDialog_ViewBinding(final CustomEventDeleteDialog target, View source) {
        this.target = target;
        // Throws if the view is missing, and uses the description string in the error message.
        View confirmView = Utils.findRequiredView(source, android.R.id.button1, "field 'button' and method 'onConfirmClick'");
        target.button = Utils.castView(confirmView, android.R.id.button1, "field 'button'", Button.class);
        // The debouncing listener skips further clicks that come right after one already handled.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        // The cancel view is only wired to its handler and is not kept in a field.
        Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomEventDeleteDialog target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.button = null;
    }
}
