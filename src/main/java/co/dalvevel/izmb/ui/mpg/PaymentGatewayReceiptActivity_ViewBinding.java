/*
 * Connects PaymentGatewayReceiptActivity to its inflated layout. The constructor looks up each
 * receipt row by id and stores it in the activity's field, then stores the return button and
 * attaches its click handler. unbind reverses this by clearing those fields. It can run only once
 * per binding.
 */
package co.dalvevel.izmb.ui.mpg;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the receipt rows and wires the return-to-merchant button; one lookup serves both the
 * button field and its click handler.
 */
public class PaymentGatewayReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentGatewayReceiptActivity target;

    /**
     * The superclass constructor binds BaseActivity's own views first. Each findRequiredViewAsType
     * throws if the id is missing from the layout or the view has a different type, and the quoted
     * text names the field in that error.
     */
    public PaymentGatewayReceiptActivity_ViewBinding(final PaymentGatewayReceiptActivity target, View source) {
        super(target, source);
        this.target = target;
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceText = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.merchantTitleText = Utils.findRequiredViewAsType(source, R.id.tvMerchantTitle, "field 'merchantTitleText'", TextView.class);
        target.merchantCodeText = Utils.findRequiredViewAsType(source, R.id.tvMerchantCode, "field 'merchantCodeText'", TextView.class);
        target.terminalTitleText = Utils.findRequiredViewAsType(source, R.id.tvTerminalTitle, "field 'terminalTitleText'", TextView.class);
        target.terminalCodeText = Utils.findRequiredViewAsType(source, R.id.tvTerminalCode, "field 'terminalCodeText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeText = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.traceNumberText = Utils.findRequiredViewAsType(source, R.id.tvTraceNumber, "field 'traceNumberText'", TextView.class);
        target.txSerialText = Utils.findRequiredViewAsType(source, R.id.tvTxSerial, "field 'txSerialText'", TextView.class);
        // The single lookup's description names both the field and the click method, so a missing
        // button reports both in one error.
        View view = Utils.findRequiredView(source, R.id.btnFinishPurchase, "field 'finishPurchaseButton' and method 'onFinishPurchaseClick'");
        // castView checks that the view already found is a Button before storing it, so no second
        // lookup is needed.
        target.finishPurchaseButton = Utils.castView(view, R.id.btnFinishPurchase, "field 'finishPurchaseButton'", Button.class);
        // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first
        // one's handling has finished, so a double tap cannot open the merchant address twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishPurchaseClick();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentGatewayReceiptActivity target = this.target;
        // A second unbind on the same binding throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding holds no reference to
        // the activity after this call.
        this.target = null;
        target.statusText = null;
        target.sourceText = null;
        target.merchantTitleText = null;
        target.merchantCodeText = null;
        target.terminalTitleText = null;
        target.terminalCodeText = null;
        target.amountText = null;
        target.dateText = null;
        target.followupCodeText = null;
        target.traceNumberText = null;
        target.txSerialText = null;
        target.finishPurchaseButton = null;
    }
}
