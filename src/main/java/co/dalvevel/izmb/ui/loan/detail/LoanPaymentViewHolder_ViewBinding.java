/*
 * Binds the views of one payment row into a LoanPaymentViewHolder and later releases them. The
 * constructor finds five TextViews and the card view by id in the given view and stores them in
 * the holder's fields; unbind nulls those fields and its own reference, so it can run only once.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanPaymentViewHolder_ViewBinding implements Unbinder {
    private LoanPaymentViewHolder target;


    public LoanPaymentViewHolder_ViewBinding(LoanPaymentViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tvPayedAmount = Utils.findRequiredViewAsType(view, R.id.tvPayedAmount, "field 'tvPayedAmount'", TextView.class);
        target.tvPaymentDelayDays = Utils.findRequiredViewAsType(view, R.id.tvPaymentDelayDays, "field 'tvPaymentDelayDays'", TextView.class);
        target.tvDelayPenaltyAmount = Utils.findRequiredViewAsType(view, R.id.tvDelayPenaltyAmount, "field 'tvDelayPenaltyAmount'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(view, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(view, R.id.tvPaymentDate, "field 'tvPaymentDate'", TextView.class);
        // The card is stored as a plain View, so no type check is made on it.
        target.loanPaymentCard = Utils.findRequiredView(view, R.id.loanPaymentCard, "field 'loanPaymentCard'");
    }

    @Override
    public void unbind() {
        LoanPaymentViewHolder target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above catches any later call.
        this.target = null;
        target.tvPayedAmount = null;
        target.tvPaymentDelayDays = null;
        target.tvDelayPenaltyAmount = null;
        target.tvPayStatus = null;
        target.tvPaymentDate = null;
        target.loanPaymentCard = null;
    }
}
