/*
 * Wires SortFlightDialog's picker field and its two buttons: btnConfirm calls onAcceptClick and
 * btnCancel calls onCancelClick. Both clicks go through ButterKnife's DebouncingOnClickListener,
 * which ignores quick repeated taps. Each lookup throws if its id is missing from the dialog's
 * content.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SortFlightDialog_ViewBinding implements Unbinder {
    private SortFlightDialog target;

    public SortFlightDialog_ViewBinding(SortFlightDialog target, View source) {
        this.target = target;
        target.npStatus = Utils.findRequiredViewAsType(source, R.id.npStatus, "field 'npStatus'", MyNumberPicker.class);
        View view;
        // The view variable is reused for both buttons, which are looked up only to attach
        // listeners and are not stored.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onAcceptClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SortFlightDialog target = this.target;
        // Unbind sets only the picker field to null; the button listeners set above stay on their
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.npStatus = null;
    }
}
