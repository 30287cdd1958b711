/*
 * Extends the base activity binding to fill PaymentActivity's view fields. It also attaches
 * debouncing click listeners to the add-card and continue buttons. unbind clears these fields and
 * then lets the base class release its own.
 */
package co.dalvevel.izmb.ui.mpg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        // The base class binds first, and unbind reverses this order by calling super.unbind last.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the view or the view has a different
        // type, naming the field in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        // btnAddCard is both a field and a click target, so it is found once, then cast and given
        // the listener.
        View view2 = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = Utils.castView(view2, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onAddNewCardClick takes no argument, so the clicked view is not passed on.
                target.onAddNewCardClick();
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tvMerchantTitle, "field 'tvMerchantTitle'", TextView.class);
        target.tvMerchantCode = Utils.findRequiredViewAsType(source, R.id.tvMerchantCode, "field 'tvMerchantCode'", TextView.class);
        target.tvTerminalTitle = Utils.findRequiredViewAsType(source, R.id.tvTerminalTitle, "field 'tvTerminalTitle'", TextView.class);
        target.tvTerminalCode = Utils.findRequiredViewAsType(source, R.id.tvTerminalCode, "field 'tvTerminalCode'", TextView.class);

        // The continue button is not kept as a field; it is looked up only to attach onContinue.
        View btnContinue = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinue'");
        btnContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.root = null;
        target.depositsSpinner = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.tvAmount = null;
        target.tvMerchantTitle = null;
        target.tvMerchantCode = null;
        target.tvTerminalTitle = null;
        target.tvTerminalCode = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
