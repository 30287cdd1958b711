/*
 * Assigns LoanReadyToPayViewHolder's view fields from the inflated row by id and clears them again
 * in unbind. Each lookup is required, so a missing id or a view of the wrong type throws at once,
 * with the quoted field name in the error. The holder must not use these fields after unbind.
 */
package co.dalvevel.izmb.ui.loan.payable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanReadyToPayViewHolder_ViewBinding implements Unbinder {
    private LoanReadyToPayViewHolder target;

    public LoanReadyToPayViewHolder_ViewBinding(LoanReadyToPayViewHolder target, View source) {
        this.target = target;
        target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tvLoanNumber, "field 'tvLoanNumber'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", TextView.class);
        target.tvLoanPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvLoanPaymentDate, "field 'tvLoanPaymentDate'", TextView.class);
        target.btnPayLoan = Utils.findRequiredViewAsType(source, R.id.btnPayLoan, "field 'btnPayLoan'", TextView.class);
        // loanCard is kept as a plain View, so no type check is made for it.
        target.loanCard = Utils.findRequiredView(source, R.id.loanCard, "field 'loanCard'");
    }

    @Override
    public void unbind() {
        LoanReadyToPayViewHolder target = this.target;
        // unbind may run only once; the target reference is dropped before its fields are nulled,
        // so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvLoanNumber = null;
        target.tvTotalAmount = null;
        target.tvLoanAmount = null;
        target.tvLoanPaymentDate = null;
        target.btnPayLoan = null;
        target.loanCard = null;
    }
}
