/*
 * Binds the deposits dialog's list field and routes its accept and cancel buttons to the dialog's
 * handlers. Both buttons use ButterKnife's DebouncingOnClickListener, which ignores repeat taps in
 * quick succession. unbind clears only the list field and the target; the button listeners stay
 * attached to their views.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositsDialog_ViewBinding implements Unbinder {
    private DepositsDialog target;

    public DepositsDialog_ViewBinding(DepositsDialog target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        View view;
        // Both buttons must exist in the layout; the quoted text names the handler in the error if
        // one is missing.
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DepositsDialog target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
