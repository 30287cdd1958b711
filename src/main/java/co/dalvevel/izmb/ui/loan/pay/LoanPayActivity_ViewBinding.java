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

/**
 * Binds views by id onto LoanPayActivity fields, so every id must exist in activity_loan_pay.
 */
public class LoanPayActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LoanPayActivity_ViewBinding(LoanPayActivity target, View view) {
        super(target, view);

        target.loanNumber = Utils.f(view, R.id.etLoanNumber, "field 'loanNumber'", EditText.class);
        target.loanAmount = Utils.f(view, R.id.etLoanAmount, "field 'loanAmount'", MyFormattedEditText.class);
        target.tomanText = Utils.f(view, R.id.tvToman, "field 'tomanText'", TextView.class);
        target.spinnerAccount = Utils.f(view, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
        // view is reassigned to the pay button here, so the click listener below is attached to
        // btnPay rather than the root view.
        view = Utils.e(view, R.id.btnPay, "field 'btnPay' and method 'onPayClick'");
        target.btnPay = Utils.c(view, R.id.btnPay, "field 'btnPay'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onPayClick(p0);
            }
        });
    }
}
