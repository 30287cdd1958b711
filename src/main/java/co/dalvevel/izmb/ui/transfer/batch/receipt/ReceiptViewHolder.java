/*
 * Shows one destination row of a batch transfer receipt. bind fills the destination, reference
 * number and amount through formatted string resources, chooses a status label, and colours the
 * destination by outcome. The two colours are resolved once in the constructor and reused for
 * every row the holder is bound to.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferStatus;

public class ReceiptViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvFactorNumber)
    TextView referenceNumber;
    @BindView(R.id.tvAmount)
    TextView amount;
    @BindView(R.id.statusText)
    TextView statusText;

    private Context context;
    private int redColor, greenColor;

    public ReceiptViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_transfer_receipt, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        greenColor = ContextCompat.getColor(context, R.color.izmb_green_500);
        redColor = ContextCompat.getColor(context, R.color.izmb_red_800);
    }

    public void bind(BatchTransferResponse.Row data) {

        tvDestination.setText(context.getString(R.string.dest_account_desc, data.getDestination()));
        referenceNumber.setText(context.getString(R.string.factor_number_desc, data.getReferenceNumber()));
        // Hidden when the reference number is null or empty, so rows without one take no space.
        referenceNumber.setVisibility(TextUtils.isEmpty(data.getReferenceNumber()) ? View.GONE : View.VISIBLE);
        amount.setText(context.getString(R.string.amount_desc, data.getAmount()));

        // Status label is looked up by resource name, with a generic fallback
        int statusTextId = context.getResources().getIdentifier("transfer_status_" + data.getStatus().name().toLowerCase(), "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name. For example, status ACCEPTED
        // looks up transfer_status_accepted and falls back to etc if that is absent. getStatus
        // must not be null.
        if (statusTextId <= 0) statusTextId = R.string.etc;
        statusText.setText(context.getString(R.string.batch_transfer_status, context.getString(statusTextId)));
        // Green is used only for ACCEPTED and COMPLETED; every other status, including ones with
        // their own label, is red.
        tvDestination.setBackgroundColor(data.getStatus().equals(BatchTransferStatus.ACCEPTED) || data.getStatus().equals(BatchTransferStatus.COMPLETED) ? greenColor : redColor);

    }
}
