/*
 * Binds ReceiptActivity's receipt views and its two charge buttons by id on top of the base
 * activity binding, and clears them in unbind(). The target is kept only so that unbind() can
 * clear its fields; a second unbind() throws because the reference is already gone.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind(); the null check there is how a repeated
     * unbind is detected.
     */
    private ReceiptActivity target;


    public ReceiptActivity_ViewBinding(final ReceiptActivity activity, View source) {
        // The base binding runs first, covering what BaseActivity declares, before the receipt
        // views are bound.
        super(activity, source);
        this.target = activity;
        // The card is bound as a plain View with no type check, since ReceiptActivity only changes
        // its background colour and passes it to the share helper.
        activity.background = Utils.findRequiredView(source, R.id.cardBackground, "field 'background'");
        activity.statusText = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        activity.sourceText = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        activity.pinCodeText = Utils.findRequiredViewAsType(source, R.id.tvPinCode, "field 'pinCodeText'", TextView.class);
        activity.chargeSerialText = Utils.findRequiredViewAsType(source, R.id.tvChargeSerial, "field 'chargeSerialText'", TextView.class);
        activity.dateText = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'dateText'", TextView.class);
        activity.followupCodeText = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        activity.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnCharge, "method 'onChargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onChargeClick();
            }
        });
        // The second button calls onSurpriseChargeClick; both button listeners debounce rapid
        // taps.
        view = Utils.findRequiredView(source, R.id.btnSurpriseCharge, "method 'onSurpriseChargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSurpriseChargeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind() hits the
        // exception above.
        this.target = null;
        target.background = null;
        target.statusText = null;
        target.sourceText = null;
        target.pinCodeText = null;
        target.chargeSerialText = null;
        target.dateText = null;
        target.followupCodeText = null;
        target.amountText = null;

        // The base binding's fields are released last, after this class's own views.
        super.unbind();
    }
}
