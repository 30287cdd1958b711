/*
 * Connects FingerprintLoginDialogFragment to its dialog view. The constructor fills
 * touchSensorButton and routes clicks on android.R.id.button2 to onCancelClick. unbind clears the
 * field again.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FingerprintLoginDialogFragment_ViewBinding implements Unbinder {
    private FingerprintLoginDialogFragment target;


    /**
     * Each required lookup throws when its id is missing from the given view, so the dialog layout
     * must contain both tvTouchSensor and button2.
     */
    public FingerprintLoginDialogFragment_ViewBinding(final FingerprintLoginDialogFragment target, View source) {
        this.target = target;
        target.touchSensorButton = Utils.findRequiredViewAsType(source, R.id.tvTouchSensor, "field 'touchSensorButton'", TextView.class);
        Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    /**
     * Calling unbind a second time throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        FingerprintLoginDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.touchSensorButton = null;
    }
}
