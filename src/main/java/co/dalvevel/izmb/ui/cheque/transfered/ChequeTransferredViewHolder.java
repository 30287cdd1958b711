/*
 * Inflates one transferred-cheque row and fills it with the cheque number, deposit, amount, dates
 * and status, each as a formatted string resource.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.TransferredChequeItem;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class ChequeTransferredViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvChequeNumber)
    TextView tvChequeNumber;
    @BindView(R.id.tvDespositNumber)
    TextView tvDespositNumber;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvPassDate)
    TextView tvPassDate;
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    @BindView(R.id.tvDoDate)
    TextView tvDoDate;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * The parent's context, used for string resources and for the status lookup.
     */
    private Context context;

    public ChequeTransferredViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_transferred, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bind(TransferredChequeItem item) {
        // Concatenating with "" turns the number into its decimal text for the format argument.
        tvChequeNumber.setText(context.getString(R.string.cheque_number, "" + item.getNumber()));
        tvDespositNumber.setText(context.getString(R.string.cheque_deposit_number, item.getDepositNumber()));
        tvAmount.setText(context.getString(R.string.cheque_amount_of, item.getAmount()));

        // Each date is passed as its decimal text to CalendarUtils.parseGregorianToPersian. The
        // text is set even for a value of 0 or less, and the next line then hides that row.
        tvPassDate.setText(context.getString(R.string.cheque_pass_date, CalendarUtils.parseGregorianToPersian("" + item.getPassDate()).toString()));
        tvPassDate.setVisibility(item.getPassDate() > 0 ? View.VISIBLE : View.GONE);

        tvRegisterDate.setText(context.getString(R.string.chequeRegisterDate, CalendarUtils.parseGregorianToPersian("" + item.getRegisterDate()).toString()));
        tvRegisterDate.setVisibility(item.getRegisterDate() > 0 ? View.VISIBLE : View.GONE);

        tvDoDate.setText(context.getString(R.string.chequeDueDate, CalendarUtils.parseGregorianToPersian("" + item.getDueDate()).toString()));
        tvDoDate.setVisibility(item.getDueDate() > 0 ? View.VISIBLE : View.GONE);

        // The status text is looked up by resource name: a status "ABC" looks for the string
        // transferred_cheque_status_abc. getIdentifier returns 0 when no such resource exists, and
        // R.string.etc is used instead.
        int resId = context.getResources().getIdentifier("transferred_cheque_status_" + item.getStatus().toLowerCase(), "string", context.getPackageName());
        if (resId <= 0) {
            resId = R.string.etc;
        }
        tvStatus.setText(context.getString(R.string.chequeTransferStatus, context.getString(resId)));
    }
}
