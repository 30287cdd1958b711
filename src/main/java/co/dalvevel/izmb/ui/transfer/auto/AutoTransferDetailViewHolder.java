/*
 * Inflates one item_auto_transfer_detail row and fills it from an AutoTransferDetailItem. The
 * constructor inflates against the parent without attaching, keeps the parent's context for string
 * resources and then binds the annotated fields through ButterKnife. bind needs those fields, so
 * it only works once the constructor has finished.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.text.DecimalFormat;

/**
 * One execution of an automatic transfer: its number, date, source and destination, the amount
 * moved and the status with the follow-up code.
 */
public class AutoTransferDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvSerialNumber)
    TextView serial;
    @BindView(R.id.tvDateTime)
    TextView dateTime;
    @BindView(R.id.tvSource)
    TextView source;
    @BindView(R.id.tvDestination)
    TextView destination;
    @BindView(R.id.tvAmount)
    TextView amount;
    @BindView(R.id.tvStatus)
    TextView status;
    @BindView(R.id.tvFollowupCode)
    TextView followupCode;

    /**
     * The parent's context, kept so bind can read the rials label and the status strings.
     */
    private final Context context;

    public AutoTransferDetailViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_transfer_detail, parent, false));
        context = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(AutoTransferDetailResponse.AutoTransferDetailItem item) {
        serial.setText(String.valueOf(item.getSerial()));
        // registerDate is turned into text before CalendarUtils.parseGregorianToPersian reads it,
        // and the row shows the result with both date and time.
        dateTime.setText(CalendarUtils.parseGregorianToPersian(String.valueOf(item.getRegisterDate())).toDateTimeString());
        source.setText(item.getSourceDepositNumber());
        destination.setText(item.getDestinationDepositNumber());
        // A successful run shows what was moved; otherwise the amount that was asked for.
        long shown = item.isSuccessful() ? item.getTransferredAmount() : item.getRequestedAmount();
        // Groups thousands with the default locale's separator, so 1500000 becomes 1,500,000
        // followed by the rials label.
        amount.setText(String.format("%s %s", new DecimalFormat("###,###").format(shown), context.getString(R.string.rials)));
        // A status text from the server is shown as is; only when it is null or empty does the row
        // fall back to the success or failure string chosen by isSuccessful.
        status.setText(TextUtils.isEmpty(item.getAutoTransferStatus())
                ? context.getString(item.isSuccessful() ? R.string.successful_transaction : R.string.unsuccessful_transaction)
                : item.getAutoTransferStatus());
        // A null or empty follow-up code shows as a dash.
        followupCode.setText(TextUtils.isEmpty(item.getFollowupCode()) ? "-" : item.getFollowupCode());
    }
}
