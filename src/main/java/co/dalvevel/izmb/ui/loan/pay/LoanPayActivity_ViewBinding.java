/*
 * Looks up LoanPayActivity's required views in the given root, stores them in its fields and
 * routes btnPay clicks through a debouncing listener to onPayClick; unbind clears those fields and
 * works once.
 */
package co.dalvevel.izmb.ui.loan.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class LoanPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanPayActivity target;


    public LoanPayActivity_ViewBinding(LoanPayActivity target, View view) {
        super(target, view);
        this.target = target;

        target.loanNumber = Utils.findRequiredViewAsType(view, R.id.etLoanNumber, "field 'loanNumber'", EditText.class);
        target.loanAmount = Utils.findRequiredViewAsType(view, R.id.etLoanAmount, "field 'loanAmount'", MyFormattedEditText.class);
        target.tomanText = Utils.findRequiredViewAsType(view, R.id.tvToman, "field 'tomanText'", TextView.class);
        target.spinnerAccount = Utils.findRequiredViewAsType(view, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
        // From here view holds the pay button rather than the root, so the cast and the listener
        // below apply to the button.
        view = Utils.findRequiredView(view, R.id.btnPay, "field 'btnPay' and method 'onPayClick'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
        // The debouncing listener ignores a second click arriving too soon after the first, so a
        // quick double tap starts onPayClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoanPayActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loanNumber = null;
        target.loanAmount = null;
        target.tomanText = null;
        target.spinnerAccount = null;
        target.btnPay = null;
    }
}
