/*
 * Fills VersionDialog's view fields from the inflated layout and sends accept and reject clicks to
 * the dialog's handlers through debouncing listeners. unbind clears the fields and can run only
 * once.
 */
package co.dalvevel.izmb.ui.more.version;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import co.dalvevel.izmb.R;

public class VersionDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * released.
     */
    private VersionDialog target;

    public VersionDialog_ViewBinding(final VersionDialog target, View view) {
        this.target = target;
        target.latestVersionMessage = Utils.findRequiredViewAsType(view, R.id.tvLatestVersionMessage, "field 'latestVersionMessage'", TextView.class);
        // This view serves as both a field and a click target, so it is looked up once, then cast
        // and given the listener.
        View view1 = Utils.findRequiredView(view, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view1, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        // A DebouncingOnClickListener ignores taps that follow too soon after an earlier one, so a
        // quick double tap calls onAccept once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view2, R.id.btnReject, "field 'btnReject'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject(v);
            }
        });
    }

    @Override
    public void unbind() {
        VersionDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.latestVersionMessage = null;
        target.btnAccept = null;
        target.btnReject = null;
    }
}
