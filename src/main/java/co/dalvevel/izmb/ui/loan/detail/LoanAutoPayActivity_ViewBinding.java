/*
 * Connects LoanAutoPayActivity's fields to views in its layout and routes the two button clicks to
 * onApplyAutoPayClick and onDisableAutoPayClick. unbind clears every field and drops the target,
 * and it throws if called twice.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSpinner;

public class LoanAutoPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanAutoPayActivity target;


    public LoanAutoPayActivity_ViewBinding(LoanAutoPayActivity target, View source) {
        super(target, source);
        this.target = target;

        target.loanNumber = Utils.findRequiredViewAsType(source, R.id.etLoanNumber, "field 'loanNumber'", EditText.class);
        target.currentAutoAccount = Utils.findRequiredViewAsType(source, R.id.etCurrentAutoAccount, "field 'currentAutoAccount'", EditText.class);
        target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);

        // The button views are first looked up untyped because each one both fills a field and
        // receives a click listener. The description string names both for the error raised when
        // the id is missing.
        View v1 = Utils.findRequiredView(source, R.id.btnEnableAutoPayment,
                "field 'btnEnableAutoPayment' and method 'onApplyAutoPayClick'");
        target.btnEnableAutoPayment = Utils.castView(v1, R.id.btnEnableAutoPayment, "field 'btnEnableAutoPayment'", TextView.class);
        // DebouncingOnClickListener drops further clicks until a runnable it posts to the view
        // re-enables clicking, so a quick double tap sends one auto-pay request.
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onApplyAutoPayClick(clicked);
            }
        });

        View v2 = Utils.findRequiredView(source, R.id.btnDisableAutoPayment,
                "field 'btnDisableAutoPayment' and method 'onDisableAutoPayClick'");
        target.btnDisableAutoPayment = Utils.castView(v2, R.id.btnDisableAutoPayment, "field 'btnDisableAutoPayment'", TextView.class);
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDisableAutoPayClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoanAutoPayActivity target = this.target;
        // Clearing the fields does not remove the click listeners set in the constructor.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loanNumber = null;
        target.currentAutoAccount = null;
        target.spinnerAccount = null;
        target.btnEnableAutoPayment = null;
        target.btnDisableAutoPayment = null;
    }
}
