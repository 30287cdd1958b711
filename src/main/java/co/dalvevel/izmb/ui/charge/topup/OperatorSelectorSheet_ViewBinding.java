/*
 * Binds OperatorSelectorSheet's picker and title fields and sends debounced clicks on
 * android.R.id.button1 to onAccept. Unlike the amount binding, it keeps the clicked view so
 * unbind() can detach the listener.
 */
package co.dalvevel.izmb.ui.charge.topup;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class OperatorSelectorSheet_ViewBinding implements Unbinder {
    private OperatorSelectorSheet target;

    private View view16908313;


    public OperatorSelectorSheet_ViewBinding(OperatorSelectorSheet target, View source) {
        this.target = target;
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
        // Held only so unbind() can reach the same view after the constructor returns.
        view16908313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAccept();
            }
        });
    }

    @Override
    public void unbind() {
        OperatorSelectorSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.numberPicker = null;
        target.tvTitle = null;

        // Clearing the listener drops the anonymous listener's captured reference to the sheet
        // once bindings are cleared.
        view16908313.setOnClickListener(null);
        view16908313 = null;
    }
}
