/*
 * Assigns the eight TextViews and the card view of a loan row into a LoanViewHolder's fields by
 * id, and unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.loan.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanViewHolder_ViewBinding implements Unbinder {
    private LoanViewHolder target;


    public LoanViewHolder_ViewBinding(LoanViewHolder target, View view) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the quoted field in the message.
        target.tvLoanNumber = Utils.findRequiredViewAsType(view, R.id.tvLoanNumber, "field 'tvLoanNumber'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvPayedAmount = Utils.findRequiredViewAsType(view, R.id.tvPayedAmount, "field 'tvPayedAmount'", TextView.class);
        target.tvRemainedAmount = Utils.findRequiredViewAsType(view, R.id.tvRemainedAmount, "field 'tvRemainedAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvNumberOfTotal = Utils.findRequiredViewAsType(view, R.id.tvNumberOfTotal, "field 'tvNumberOfTotal'", TextView.class);
        target.tvNumberOfRemained = Utils.findRequiredViewAsType(view, R.id.tvNumberOfRemained, "field 'tvNumberOfRemained'", TextView.class);
        target.tvNumberOfMatured = Utils.findRequiredViewAsType(view, R.id.tvNumberOfMatured, "field 'tvNumberOfMatured'", TextView.class);
        // The card is kept as a plain View, so no type check is made on it.
        target.loanCard = Utils.findRequiredView(view, R.id.loanCard, "field 'loanCard'");
    }

    @Override
    public void unbind() {
        LoanViewHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above catches any repeated call.
        this.target = null;
        target.tvLoanNumber = null;
        target.tvTotalAmount = null;
        target.tvPayedAmount = null;
        target.tvRemainedAmount = null;
        target.tvStatus = null;
        target.tvNumberOfTotal = null;
        target.tvNumberOfRemained = null;
        target.tvNumberOfMatured = null;
        target.loanCard = null;
    }
}
