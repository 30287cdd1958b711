/*
 * Connects the activity's view fields and click handlers to the views of its layout, and clears
 * the fields again on unbind. The constructor looks up eleven required views by ID and assigns
 * them to the activity's fields. It then attaches debouncing click listeners to four views, and
 * each listener forwards to the matching activity method. Every lookup is required, so a layout
 * missing one of these IDs fails at bind time with the given description.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class DepositTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositTransferActivity target;

    /**
     * super binds the base activity's views first. target is kept only so unbind can clear the
     * same fields.
     */
    public DepositTransferActivity_ViewBinding(DepositTransferActivity target, View source) {
        super(target, source);
        this.target = target;

        target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
        target.transferTypeLayout = Utils.findRequiredViewAsType(source, R.id.layoutTransferType, "field 'transferTypeLayout'", ViewGroup.class);
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tomanText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
        target.recipientLayout = Utils.findRequiredViewAsType(source, R.id.layoutRecipient, "field 'recipientLayout'", ViewGroup.class);
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
        target.ibanTerms = Utils.findRequiredViewAsType(source, R.id.ibanTerms, "field 'ibanTerms'", ViewGroup.class);
        target.cbIbanTerms = Utils.findRequiredViewAsType(source, R.id.cbIbanTerms, "field 'cbIbanTerms'", AppCompatCheckBox.class);
        target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.spReason, "field 'reasonSpinner'", Spinner.class);
        target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'reasonLayout'", ViewGroup.class);
         // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Continue or the
         // other buttons runs the handler once.
         Utils.findRequiredView(source, R.id.btnAddComment, "method 'onAddCommentClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCommentClick();
            }
        });
         Utils.findRequiredView(source, R.id.btnRecipientList, "method 'onRecipientsClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecipientsClick();
            }
        });
         Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
         // This is the only listener that passes the clicked view on, because getTransferStatus
         // takes a View parameter.
         Utils.findRequiredView(source, R.id.tvSecurityTicketUsagePolicy, "method 'getTransferStatus'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getTransferStatus(v);
            }
        });
    }

    /**
     * A second call throws, because target is already null. Nulling the fields stops the activity
     * from keeping references to its views after unbinding.
     */
    @Override
    public void unbind() {
        DepositTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountsSpinner = null;
        target.transferTypeLayout = null;
        target.discreteSlider = null;
        target.tomanText = null;
        target.amountText = null;
        target.recipientLayout = null;
        target.recipientText = null;
        target.ibanTerms = null;
        target.cbIbanTerms = null;
        target.reasonSpinner = null;
        target.reasonLayout = null;
    }
}
