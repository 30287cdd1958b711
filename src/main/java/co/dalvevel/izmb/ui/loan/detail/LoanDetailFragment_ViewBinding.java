/*
 * Assigns each of LoanDetailFragment's 13 view fields from the fragment's inflated view, throwing
 * if any id is missing or has the wrong type.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Unlike the activity bindings, it keeps no reference to the target, so it has nothing to clear
 * later.
 */
public class LoanDetailFragment_ViewBinding implements Unbinder {

    public LoanDetailFragment_ViewBinding(LoanDetailFragment target, View source) {
        // The view is passed in explicitly because a fragment's views live under the view returned
        // from onCreateView, not under the activity's window.
        target.loanNumber = Utils.findRequiredViewAsType(source, R.id.etLoanNumber, "field 'loanNumber'", EditText.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'total'", EditText.class);
        target.monthlyAmount = Utils.findRequiredViewAsType(source, R.id.etPaymentAmountPerMonth, "field 'monthlyAmount'",
                EditText.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'startDate'", EditText.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'endDate'", EditText.class);

        target.numberOfPaids = Utils.findRequiredViewAsType(source, R.id.etNumberOfPayments, "field 'numberOfPaids'",
                EditText.class);
        target.numberOfRemaineds = Utils.findRequiredViewAsType(source, R.id.etNumberOfRemainedPayments, "field 'numberOfRemaineds'",
                EditText.class);
        target.paid = Utils.findRequiredViewAsType(source, R.id.etTotalPayedAmount, "field 'paid'",
                EditText.class);
        target.remained = Utils.findRequiredViewAsType(source, R.id.etRemainedAmount, "field 'remained'",
                EditText.class);
        target.numberOfMatured = Utils.findRequiredViewAsType(source, R.id.etDelayInPayment, "field 'numberOfMatured'",
                EditText.class);
        target.penalty = Utils.findRequiredViewAsType(source, R.id.etAmountOfPenalty, "field 'penalty'",
                EditText.class);
        target.matured = Utils.findRequiredViewAsType(source, R.id.etMaturedAmount, "field 'matured'",
                EditText.class);
        // Bound as a plain TextView; its click listener is set later in bindDetails, not here.
        target.btnEnableAutoPayment = Utils.findRequiredViewAsType(source, R.id.btnEnableAutoPayment, "field 'btnEnableAutoPayment'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
