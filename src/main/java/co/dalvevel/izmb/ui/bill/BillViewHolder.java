/*
 * Inflates one bill row and fills it from a Bill: an icon and a label chosen by the bill's type, a
 * background colour parsed from the bill's colour string, the two ids, and the amount with
 * thousands grouping plus the rials suffix. Views and resource strings are bound once in the
 * constructor, so bind can run again each time the holder is reused.
 */
package co.dalvevel.izmb.ui.bill;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class BillViewHolder extends RecyclerView.ViewHolder {

    /**
     * Indexed by type minus one, so only types 1 to 6 have an icon.
     */
    private final int[] iconResIds = {R.drawable.ic_bill_1, R.drawable.ic_bill_2, R.drawable.ic_bill_3,
            R.drawable.ic_bill_4, R.drawable.ic_bill_5, R.drawable.ic_bill_6};

    @BindView(R.id.ivIcon)
    ImageView icon;

    @BindView(R.id.tvType)
    TextView typeText;

    @BindView(R.id.tvBillId)
    TextView billIdText;

    @BindView(R.id.tvPaymentId)
    TextView paymentIdText;

    @BindView(R.id.tvAmount)
    TextView amountText;

    @BindView(R.id.type_background)
    View background;

    @BindView(R.id.btnRemove)
    ImageButton removeButton;

    @BindArray(R.array.bill_types)
    String[] billTypes;

    @BindString(R.string.bill_id)
    String billId;

    @BindString(R.string.payment_id)
    String paymentId;

    @BindString(R.string.rials)
    String rials;

    private DecimalFormat amountFormat;

    public BillViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false));
        ButterKnife.bind(this, itemView);
        amountFormat = new DecimalFormat("###,###");
    }

    public void bind(Bill item, View.OnClickListener removeListener) {
        Glide.with(itemView).load(iconResIds[item.getType() - 1]).apply(new RequestOptions().fitCenter()).into(icon);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // same colour is applied to both the header and the amount backgrounds.
        background.setBackgroundColor(Color.parseColor(item.getColor()));
        amountText.setBackgroundColor(Color.parseColor(item.getColor()));
        typeText.setText(billTypes[item.getType() - 1]);
        billIdText.setText(String.format("%s: %s", billId, item.getBillId()));
        paymentIdText.setText(String.format("%s: %s", paymentId, item.getPaymentId()));
        // For an amount of 250000 this gives 250,000, using the locale's grouping separator,
        // followed by the rials string.
        amountText.setText(String.format("%s %s", amountFormat.format(item.getAmount()), rials));
        // Set on every bind, so a recycled holder never keeps the previous bill's listener.
        removeButton.setOnClickListener(removeListener);
    }
}
