package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Assigns the holder's views directly, so those fields in LoanPaymentViewHolder must stay
 * non-private.
 */
public class LoanPaymentViewHolder_ViewBinding implements Unbinder {

    public LoanPaymentViewHolder_ViewBinding(LoanPaymentViewHolder target, View view) {
        target.tvPayedAmount = Utils.f(view, R.id.tvPayedAmount, "field 'tvPayedAmount'", TextView.class);
        target.tvPaymentDelayDays = Utils.f(view, R.id.tvPaymentDelayDays, "field 'tvPaymentDelayDays'", TextView.class);
        target.tvDelayPenaltyAmount = Utils.f(view, R.id.tvDelayPenaltyAmount, "field 'tvDelayPenaltyAmount'", TextView.class);
        target.tvPayStatus = Utils.f(view, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
        target.tvPaymentDate = Utils.f(view, R.id.tvPaymentDate, "field 'tvPaymentDate'", TextView.class);
        // loanCard is kept as a plain View; nothing here needs a narrower type.
        target.loanPaymentCard = Utils.e(view, R.id.loanPaymentCard, "field 'loanPaymentCard'");
    }

}
