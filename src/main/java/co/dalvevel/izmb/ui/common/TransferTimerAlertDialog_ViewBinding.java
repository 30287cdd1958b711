/*
 * Connects the message, timer and accept views of the transfer timer layout to
 * TransferTimerAlertDialog's fields, failing on a missing or mistyped view, and sets them back to
 * null on unbind. The dialog's onCreateDialog and tick handler rely on these fields.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class TransferTimerAlertDialog_ViewBinding implements Unbinder {
    private TransferTimerAlertDialog target;

    public TransferTimerAlertDialog_ViewBinding(TransferTimerAlertDialog target, View source) {
        this.target = target;
        target.message = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'message'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'timer'", TextView.class);
        target.accept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'accept'", Button.class);
    }

    @Override
    public void unbind() {
        TransferTimerAlertDialog target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.message = null;
        target.timer = null;
        target.accept = null;
    }
}
