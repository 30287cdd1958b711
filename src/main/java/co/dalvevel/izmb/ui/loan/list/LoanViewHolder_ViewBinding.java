package co.dalvevel.izmb.ui.loan.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanViewHolder_ViewBinding implements Unbinder {

    public LoanViewHolder_ViewBinding(LoanViewHolder target, View view) {
        target.tvLoanNumber = Utils.f(view, R.id.tvLoanNumber, "field 'tvLoanNumber'", TextView.class);
        target.tvTotalAmount = Utils.f(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvPayedAmount = Utils.f(view, R.id.tvPayedAmount, "field 'tvPayedAmount'", TextView.class);
        target.tvRemainedAmount = Utils.f(view, R.id.tvRemainedAmount, "field 'tvRemainedAmount'", TextView.class);
        target.tvStatus = Utils.f(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvNumberOfTotal = Utils.f(view, R.id.tvNumberOfTotal, "field 'tvNumberOfTotal'", TextView.class);
        target.tvNumberOfRemained = Utils.f(view, R.id.tvNumberOfRemained, "field 'tvNumberOfRemained'", TextView.class);
        target.tvNumberOfMatured = Utils.f(view, R.id.tvNumberOfMatured, "field 'tvNumberOfMatured'", TextView.class);
        target.loanCard = Utils.e(view, R.id.loanCard, "field 'loanCard'");
    }

}
