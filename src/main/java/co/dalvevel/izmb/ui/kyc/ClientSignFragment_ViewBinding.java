/*
 * Binds ClientSignFragment's PaintView and wires btnClear to onClear and btnAccept to
 * attemptValidate through debouncing listeners that drop rapid repeat taps. The buttons are looked
 * up only to attach clicks and are not stored. unbind clears paintView and throws if it is called
 * a second time.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.PaintView;

public class ClientSignFragment_ViewBinding implements Unbinder {
    private ClientSignFragment target;

    public ClientSignFragment_ViewBinding(ClientSignFragment target, View view) {
        this.target = target;
        target.paintView = Utils.findRequiredViewAsType(view, R.id.paintView, "field 'paintView'", PaintView.class);
        // ButterKnife's findRequiredView throws if the layout lacks this id, so a missing button
        // fails at bind time.
        View view2 = Utils.findRequiredView(view, R.id.btnClear, "method 'onClear'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnAccept, "method 'attemptValidate'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attemptValidate();
            }
        });
    }

    @Override
    public void unbind() {
        ClientSignFragment target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.paintView = null;
    }
}
