/*
 * Connects a PinHistoryViewHolder to its row layout: the constructor looks up each widget by id
 * and stores it in the holder's package-visible fields, then attaches click listeners to the
 * charge and surprise-charge buttons that call the holder's handlers. ButterKnife.bind in the
 * holder's constructor reaches this class, so the fields are filled before bind() runs.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PinHistoryViewHolder_ViewBinding implements Unbinder {

    public PinHistoryViewHolder_ViewBinding(final PinHistoryViewHolder target, View source) {
        // Each lookup throws with a message naming the field when the id is missing or the view
        // has another type, so a layout mismatch surfaces as soon as a row is inflated.
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvTrackingCode = Utils.findRequiredViewAsType(source, R.id.tvTrackingCode, "field 'tvTrackingCode'", TextView.class);
        target.tvChargePinLabel = Utils.findRequiredViewAsType(source, R.id.tvField1Label, "field 'tvChargePinLabel'", TextView.class);
        target.tvChargePin = Utils.findRequiredViewAsType(source, R.id.tvField1, "field 'tvChargePin'", TextView.class);
        target.tvChargeSerialLabel = Utils.findRequiredViewAsType(source, R.id.tvField2Label, "field 'tvChargeSerialLabel'", TextView.class);
        target.tvChargeSerial = Utils.findRequiredViewAsType(source, R.id.tvField2, "field 'tvChargeSerial'", TextView.class);
        target.switchUsed = Utils.findRequiredViewAsType(source, R.id.switchUsed, "field 'switchUsed'", SwitchCompat.class);
        View view;
        // The buttons are looked up only to attach listeners and are not stored on the holder; the
        // description string names the handler for the failure message.
        view = Utils.findRequiredView(source, R.id.btnCharge, "method 'onChargeClick'");
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // quick double tap produces one onChargeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChargeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSurpriseCharge, "method 'onSurprisedChargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSurprisedChargeClick();
            }
        });
    }

    /**
     * Releases nothing, so the holder's view fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
