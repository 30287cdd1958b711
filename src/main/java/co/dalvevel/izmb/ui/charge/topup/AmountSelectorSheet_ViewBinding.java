/*
 * Wires AmountSelectorSheet's numberPicker and tvTitle fields to views in the inflated layout, and
 * routes clicks on android.R.id.button1 to onAccept through a debouncing listener.
 * findRequiredView throws if an id is missing, so the layout must contain all three views.
 */
package co.dalvevel.izmb.ui.charge.topup;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AmountSelectorSheet_ViewBinding implements Unbinder {
    private AmountSelectorSheet target;


    public AmountSelectorSheet_ViewBinding(AmountSelectorSheet target, View source) {
        this.target = target;
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAccept();
            }
        });
    }

    @Override
    public void unbind() {
        AmountSelectorSheet target = this.target;
        // A second unbind() call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.numberPicker = null;
        target.tvTitle = null;
    }
}
