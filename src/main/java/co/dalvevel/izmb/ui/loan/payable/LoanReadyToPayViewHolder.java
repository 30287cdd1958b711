/*
 * Shows one ready-to-pay loan row and starts the payment screen for it. The constructor inflates
 * the row layout, binds its views and looks up the theme colors once. bind fills the texts and
 * picks enabled or disabled colors by whether the next installment amount is positive. The pay
 * button's click runs startLoanPayment, which opens LoanPayActivity only in that same positive
 * case.
 */
package co.dalvevel.izmb.ui.loan.payable;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoanItem;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class LoanReadyToPayViewHolder extends RecyclerView.ViewHolder {
    /**
     * The four colors are read once at construction from the container's theme and reused for
     * every item bound to this holder.
     */
    private int primaryColor;
    private int primaryDisabledColor;
    private int textColor;
    private int disabledColor;
    @BindView(R.id.tvLoanNumber)
    TextView tvLoanNumber;
    @BindView(R.id.tvLoanTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvLoanAmount)
    TextView tvLoanAmount;
    @BindView(R.id.tvLoanPaymentDate)
    TextView tvLoanPaymentDate;
    @BindView(R.id.btnPayLoan)
    TextView btnPayLoan;
    @BindView(R.id.loanCard)
    View loanCard;
    private Context context;

    public LoanReadyToPayViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_loan_ready_to_pay, container, false));
        ButterKnife.bind(this, this.itemView);
        // The container's context is kept for string formatting and for starting the payment
        // activity.
        this.context = container.getContext();
        primaryColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        primaryDisabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);
        textColor = ViewUtils.getThemeAttributeValue(context, android.R.attr.textColorPrimary);
        disabledColor = ContextCompat.getColor(context, android.R.color.darker_gray);
    }

    private void onPayButtonClick(ReadyToPayLoanItem readyToPayLoanItem, View view) {
        startLoanPayment(readyToPayLoanItem);
    }

    public void bind(ReadyToPayLoanItem readyToPayLoanItem) {
        tvLoanNumber.setText(context.getString(R.string.loan_number, readyToPayLoanItem.getLoanNumber()));
        tvTotalAmount.setText(context.getString(R.string.loan_total_amount, readyToPayLoanItem.getAmount()));
        tvLoanAmount.setText(context.getString(R.string.loan_following_payment_amount, readyToPayLoanItem.getNextLoanAmount()));
        // The next payment date goes through CalendarUtils.parseGregorianToPersian and is shown
        // through its toString.
        tvLoanPaymentDate.setText(context.getString(R.string.loan_following_payment_date,
                CalendarUtils.parseGregorianToPersian(readyToPayLoanItem.getNextLoanDate()).toString()));
        // A next amount of zero or less marks the row as not payable: 0 gives the disabled primary
        // background and gray button text, while 1500 gives the primary background and the theme's
        // text color.
        tvLoanNumber.setBackgroundColor(readyToPayLoanItem.getNextLoanAmount() > 0 ? primaryColor : primaryDisabledColor);

        btnPayLoan.setTextColor(readyToPayLoanItem.getNextLoanAmount() > 0 ? textColor : disabledColor);
        // The listener is replaced on every bind, so a recycled holder always pays for the item it
        // now shows.
        btnPayLoan.setOnClickListener((view) -> onPayButtonClick(readyToPayLoanItem, view));
    }

    public void startLoanPayment(ReadyToPayLoanItem readyToPayLoanItem) {
        // This guard matches the coloring in bind, so a tap on a grayed button does nothing; the
        // "loan" and "amount" extras carry the loan number and the next installment amount.
        if (readyToPayLoanItem.getNextLoanAmount() > 0) {
            Intent intent = new Intent(context, LoanPayActivity.class);
            intent.putExtra("loan", readyToPayLoanItem.getLoanNumber());
            intent.putExtra("amount", readyToPayLoanItem.getNextLoanAmount());
            context.startActivity(intent);
        }
    }

}
