/*
 * Inflates one payment row and fills it from a LoanDetailPaymentItem with the Persian-calendar
 * date, paid amount, delay days, penalty and a status label looked up by name.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class LoanPaymentViewHolder extends RecyclerView.ViewHolder {

    Context context;

    @BindView(R.id.loanPaymentCard) View loanPaymentCard;
    @BindView(R.id.tvPaymentDate) TextView tvPaymentDate;
    @BindView(R.id.tvPayedAmount) TextView tvPayedAmount;
    @BindView(R.id.tvPaymentDelayDays) TextView tvPaymentDelayDays;
    @BindView(R.id.tvDelayPenaltyAmount) TextView tvDelayPenaltyAmount;
    @BindView(R.id.tvPayStatus) TextView tvPayStatus;

    public LoanPaymentViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loan_payment, parent, false));
        ButterKnife.bind(this, itemView);
        // The context is kept for the string and resource lookups in bind.
        context = parent.getContext();
    }

    public void bind(LoanDetailPaymentItem item) {

        tvPaymentDate.setText(context.getString(R.string.payment_date, CalendarUtils
                .parseGregorianToPersian(item.getPayDate()).toString()));
        tvPayedAmount.setText(context.getString(R.string.payment_amount, item.getPayedAmount()));
        // Negative delays are shown as zero; for example, -3 days becomes 0.
        tvPaymentDelayDays.setText(context.getString(R.string.payment_delay,
                item.getDelayDay() >= 0 ? item.getDelayDay() : 0));
        tvDelayPenaltyAmount.setText(context.getString(R.string.delay_penalty_amount, item.getPenaltyAmount()));
        // Looks up a "loan_<status>" string resource, falling back to a generic label
        int helpId = context.getResources().getIdentifier("loan_" + item.getPayStatus().toLowerCase(), "string", context.getPackageName());
        // For example, status "PAID" looks for loan_paid. getIdentifier gives 0 for an unknown
        // name, so the etc string is used. A null status throws before this point.
        if (helpId <= 0)
            helpId = R.string.etc;
        tvPayStatus.setText(context.getString(R.string.pay_status,
                context.getString(helpId)));
    }
}
