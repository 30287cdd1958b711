package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class TransferTimerAlertDialog_ViewBinding implements Unbinder {
    public TransferTimerAlertDialog_ViewBinding(TransferTimerAlertDialog target, View source) {
        target.message = Utils.f(source, R.id.tvMessage, "field 'message'", TextView.class);
        target.timer = Utils.f(source, R.id.tvTimer, "field 'timer'", TextView.class);
        target.accept = Utils.f(source, R.id.btnAccept, "field 'accept'", Button.class);
    }
}
