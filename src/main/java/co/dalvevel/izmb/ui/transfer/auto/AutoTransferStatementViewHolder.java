/*
 * Inflates an item_auto_transfer_statement row and binds its fields with ButterKnife. bind fills
 * them from one AutoTransferItem and sets a click listener on the whole row that passes that item
 * to the listener given at construction.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.util.date.CalendarUtils;

/**
 * One automatic transfer order: number, status, note, the period it runs in and how many of its
 * transactions succeeded. Disabled orders are dimmed. A tap reports the order to the listener.
 */
public class AutoTransferStatementViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvSerialNumber)
    TextView serial;
    @BindView(R.id.tvStatus)
    TextView status;
    @BindView(R.id.tvDescription)
    TextView note;
    @BindView(R.id.tvFromDate)
    TextView startDate;
    @BindView(R.id.tvToDate)
    TextView endDate;
    @BindView(R.id.tvCounter)
    TextView counter;

    /**
     * May be null, in which case a tap does nothing.
     */
    private final AutoTransferStatementListener listener;

    public AutoTransferStatementViewHolder(ViewGroup parent, AutoTransferStatementListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_transfer_statement, parent, false));
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(AutoTransferStatementsResponse.AutoTransferItem item) {
        serial.setText(item.getSerial());
        status.setText(item.getOrderStatus());
        note.setText(TextUtils.isEmpty(item.getNote()) ? "-" : item.getNote());
        startDate.setText(CalendarUtils.parseGregorianToPersian(String.valueOf(item.getStartDate())).toString());
        // An end date of zero or less shows a dash instead of a converted date.
        endDate.setText(item.getEndDate() > 0
                ? CalendarUtils.parseGregorianToPersian(String.valueOf(item.getEndDate())).toString() : "-");
        // Successful out of all transactions of the order.
        counter.setText(String.format("%d/%d", item.getSuccessTransactions(), item.getTransactions()));
        // Alpha is set on every bind, so a recycled row that was dimmed for a disabled order is
        // restored for an enabled one.
        itemView.setAlpha(item.isDisable() ? 0.5f : 1f);
        // The click listener is replaced on each bind, so a tap always reports the item the row is
        // showing at that moment.
        itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item);
        });
    }
}
