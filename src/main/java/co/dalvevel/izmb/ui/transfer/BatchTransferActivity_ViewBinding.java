/*
 * Looks up the batch-transfer screen's views by id in the given root view and stores them in the
 * activity's fields, then hooks the continue button to the activity's onContinueClick. unbind
 * reverses this. super(target, source) runs before any lookup here and super.unbind() runs after
 * these fields are cleared, so the base fields are set first and cleared last.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the source, destination-type, reason and description views, and wires the continue
 * button, after the base binding has set the toolbar fields.
 */
public class BatchTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity's fields; it is set to null there to mark the
     * binding as used.
     */
    private BatchTransferActivity target;

    public BatchTransferActivity_ViewBinding(final BatchTransferActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view is not of
        // the given class, so a layout change fails here rather than later in the activity.
        target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
        target.destinationTypeGroup = Utils.findRequiredViewAsType(source, R.id.rgDestinationType, "field 'destinationTypeGroup'", RadioGroup.class);
        target.rbAccount = Utils.findRequiredViewAsType(source, R.id.rbAccount, "field 'rbAccount'", RadioButton.class);
        target.rbIban = Utils.findRequiredViewAsType(source, R.id.rbIban, "field 'rbIban'", RadioButton.class);
        target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'reasonLayout'", ViewGroup.class);
        target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.spReason, "field 'reasonSpinner'", Spinner.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'descriptionText'", EditText.class);
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap on continue calls onContinueClick once.
        Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        BatchTransferActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountsSpinner = null;
        target.destinationTypeGroup = null;
        target.rbAccount = null;
        target.rbIban = null;
        target.reasonLayout = null;
        target.reasonSpinner = null;
        target.descriptionText = null;

        // The base fields are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
