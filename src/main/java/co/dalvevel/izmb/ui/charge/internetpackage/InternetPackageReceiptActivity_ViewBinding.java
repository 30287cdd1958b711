/*
 * Wires the receipt activity's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup goes through a required-view helper that is given the field
 * name for its error report, so the layout must contain all eight ids.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class InternetPackageReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InternetPackageReceiptActivity target;


    /**
     * super runs first so the base class bindings are set up before these fields.
     */
    public InternetPackageReceiptActivity_ViewBinding(InternetPackageReceiptActivity target, View source) {
        super(target, source);
        this.target = target;

        target.background = Utils.findRequiredView(source, R.id.cardBackground, "field 'background'");
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phoneNumberText'", TextView.class);
        target.internetPackageTypeText = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'internetPackageTypeText'", TextView.class);
        target.trackingCodeText = Utils.findRequiredViewAsType(source, R.id.tvTrackingCode, "field 'trackingCodeText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'dateText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.operatorText = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'operatorText'", TextView.class);
    }

    @Override
    public void unbind() {
        InternetPackageReceiptActivity target = this.target;
        // A second unbind call throws, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target and every field lets the activity's views be released once the
        // activity is gone.
        this.target = null;
        target.background = null;
        target.statusText = null;
        target.phoneNumberText = null;
        target.internetPackageTypeText = null;
        target.trackingCodeText = null;
        target.dateText = null;
        target.amountText = null;
        target.operatorText = null;
    }
}
