/*
 * Shows the summary card of a batch transfer receipt. bind tints the title icons with the theme's
 * primary colour, picks one of three status texts, and fills the source, date, amount, follow-up
 * code and success amount fields. The constructor binds the views with ButterKnife and keeps the
 * parent's context, which bind uses for its string and colour lookups.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.util.ViewUtils;

import java.text.DecimalFormat;

public class ReceiptHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvStatus)
    TextView statusText;
    @BindView(R.id.tvSourceTitle)
    TextView sourceTitle;
    @BindView(R.id.tvSource)
    TextView sourceText;
    @BindView(R.id.tvDateTitle)
    TextView dateTitle;
    @BindView(R.id.tvDate)
    TextView dateText;
    @BindView(R.id.tvFollowupCodeTitle)
    TextView followupCodeTitle;
    @BindView(R.id.tvFollowupCode)
    TextView followupCodeText;
    @BindView(R.id.tvAmountTitle)
    TextView amountTitle;
    @BindView(R.id.tvAmount)
    TextView amountText;
    @BindView(R.id.tvSuccessAmountTitle)
    TextView successAmountTitle;
    @BindView(R.id.tvSuccessAmount)
    TextView successAmountText;

    Context context;

    public ReceiptHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_transfer_receipt_header, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    /**
     * Each title must have a start compound drawable in the layout, because index 0 of
     * getCompoundDrawablesRelative is used without a null check.
     */
    private void tintTitleIcons() {
        int color = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        sourceTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        dateTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        followupCodeTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        amountTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        successAmountTitle.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void bind(BatchTransferResponse data) {
        tintTitleIcons();
        // The status is successful when both flags are true, partial when only isSuccessful is
        // true, and unsuccessful otherwise. isCompletelySuccessful has no effect when isSuccessful
        // is false.
        boolean success = data.isSuccessful();
        boolean fullSuccess = data.isCompletelySuccessful();
        statusText.setText(success ? (fullSuccess ? context.getString(R.string.successful_transaction) : context.getString(R.string.partial_successful_transaction)) : context.getString(R.string.unsuccessful_transaction));
        sourceText.setText(data.getSource());
        dateText.setText(data.getDate());
        // The grouping pattern prints 1234567 as "1,234,567", with the separator taken from the
        // default locale, followed by the rials label.
        amountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(data.getAmount()), context.getString(R.string.rials)));

        if (success) {
            // followupCodeText is written on both branches, so a reused holder never keeps a stale
            // code or message.
            followupCodeText.setText(data.getFollowupCode());
            // successAmountText is written here on success and cleared on failure, since the
            // holder may be reused.
            successAmountText.setText(String.format("%s %s", new DecimalFormat("###,###").format(data.getSuccessAmount()), context.getString(R.string.rials)));

        } else {
            // On failure the follow-up code field shows the error message instead
            followupCodeText.setText(String.format("%s (%s)", data.getMessage() != null ? data.getMessage() : context.getString(R.string.operation_failed), data.getError()));
            successAmountText.setText("");
        }
    }
}
