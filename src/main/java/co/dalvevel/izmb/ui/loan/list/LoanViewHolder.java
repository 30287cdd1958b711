/*
 * Displays one loan as a card and opens its detail screen on tap. The constructor inflates the row
 * layout, binds its views and reads two theme colours once. bind fills every text from a LoanItem,
 * colours the loan-number header by status and sets the card's click, which calls openDetail;
 * openDetail starts LoanDetailActivity for active loans only.
 */
package co.dalvevel.izmb.ui.loan.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanItem;
import co.dalvevel.izmb.model.LoanState;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;
import co.dalvevel.izmb.util.ViewUtils;

public class LoanViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loanCard)
    View loanCard;

    @BindView(R.id.tvLoanNumber)
    TextView tvLoanNumber;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.tvPayedAmount)
    TextView tvPayedAmount;

    @BindView(R.id.tvRemainedAmount)
    TextView tvRemainedAmount;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvNumberOfTotal)
    TextView tvNumberOfTotal;

    @BindView(R.id.tvNumberOfRemained)
    TextView tvNumberOfRemained;

    @BindView(R.id.tvNumberOfMatured)
    TextView tvNumberOfMatured;

    /**
     * Resolved once per holder from theme attributes rather than on every bind.
     */
    private int primaryColor;
    private int disabledColor;
    /**
     * The parent's context, used to format strings and to start the detail activity.
     */
    private Context context;


    public LoanViewHolder(ViewGroup view) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.item_loan, view, false));
        // Must run before bind, which uses every @BindView field.
        ButterKnife.bind(this, itemView);
        context = view.getContext();
        primaryColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        disabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);
    }

    public void bind(final LoanItem item) {
        tvLoanNumber.setText(context.getString(R.string.loan_number, item.getLoanNumber()));
        tvTotalAmount.setText(context.getString(R.string.loan_total_amount, item.getAmount()));
        tvPayedAmount.setText(context.getString(R.string.loan_paid_amount, item.getTotalPaidAmount()));
        tvRemainedAmount.setText(context.getString(R.string.loan_remained_amount, item.getTotalUnpaidAmount()));
        // getName() is called on the status, so getStatus() must be non-null here.
        tvStatus.setText(context.getString(R.string.loan_status, item.getStatus().getName()));
        tvNumberOfMatured.setText(context.getString(R.string.loan_matured_count, item.getCountOfMaturedUnpaid()));
        tvNumberOfRemained.setText(context.getString(R.string.loan_remained_count, item.getCountOfUnpaid()));
        // No total is read from the item; the shown total is built from the paid and unpaid counts
        // combined.
        tvNumberOfTotal.setText(context.getString(R.string.loan_total_count, item.getCountOfPaid() + item.getCountOfUnpaid()));
        // Active loans get the primary-colour header; any other status gets the disabled colour.
        tvLoanNumber.setBackgroundColor(item.getStatus() == LoanState.ACTIVE ? primaryColor : disabledColor);
        // A new listener replaces the one from the row's previous item on every bind, so a
        // recycled card opens the item it now shows.
        loanCard.setOnClickListener(view -> onCardClick(item, view));
    }

    private void onCardClick(LoanItem item, View view) {
        openDetail(item);
    }

    /**
     * Items of any status other than ACTIVE do nothing, so tapping such a card has no effect.
     */
    public void openDetail(LoanItem item) {
        // Only active loans open the detail screen
        if (item.getStatus() == LoanState.ACTIVE) {
            Intent intent = new Intent(context, LoanDetailActivity.class);
            // The extra keys loan, startDate and endDate must match the ones LoanDetailActivity
            // reads.
            intent.putExtra("loan", item.getLoanNumber());
            intent.putExtra("startDate", item.getBeginDate());
            intent.putExtra("endDate", item.getEndDate());
            context.startActivity(intent);
        }
    }

}
