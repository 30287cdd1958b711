/*
 * ButterKnife binding for InfoDialog. It finds the message text view and the confirm button and
 * sends debounced confirm clicks to onConfirmClick. unbind clears the text view field and throws
 * if the bindings were already cleared.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InfoDialog_ViewBinding implements Unbinder {
    private InfoDialog target;

    public InfoDialog_ViewBinding(final InfoDialog target, View source) {
        this.target = target;

            target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);
            // The confirm button is required even though no field holds it; a layout without it
            // throws here.
            Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onConfirmClick(p0);
                }
            });

    }

    @Override
    public void unbind() {
        InfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.errorText = null;
    }
}
