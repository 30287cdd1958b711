/*
 * Inflates and fills one receipt row: the type icon and color, the bill and payment ids with their
 * labels, the grouped amount, the followup code, and a status message colored by outcome.
 * ButterKnife binds the views and label strings once in the constructor, so bind can simply
 * overwrite them each time the holder is reused.
 */
package co.dalvevel.izmb.ui.bill.receipt;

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
import co.dalvevel.izmb.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class ReceiptViewHolder extends RecyclerView.ViewHolder {
  /**
   * bind indexes this by type - 1, so item types must run from 1 to 6; any other type throws
   * ArrayIndexOutOfBoundsException.
   */
  private final int[] icons = new int[] {
    R.drawable.ic_bill_1,
    R.drawable.ic_bill_2,
    R.drawable.ic_bill_3,
    R.drawable.ic_bill_4,
    R.drawable.ic_bill_5,
    R.drawable.ic_bill_6,
  };
  @BindView(R.id.type_background) View background;
  @BindView(R.id.ivIcon) ImageView icon;
  @BindView(R.id.tvFollowupCode) TextView followupCode;
  @BindView(R.id.tvBillId) TextView billIdText;
  @BindView(R.id.tvPaymentId) TextView paymentIdText;
  @BindView(R.id.tvAmount) TextView amountText;
  @BindView(R.id.tvMessage) TextView messageText;
  @BindView(R.id.btnShare) ImageButton shareButton;

  @BindArray(R.array.bill_types) String[] billTypes;
  @BindString(R.string.bill_id) String billId;
  @BindString(R.string.payment_id) String paymentId;
  @BindString(R.string.rials) String rials;

  private DecimalFormat amountFormat;

  public ReceiptViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_receipt, parent, false));
    ButterKnife.bind(this, itemView);
    // Groups thousands with the default locale's separator, so 1234567 becomes "1,234,567".
    amountFormat = new DecimalFormat("###,###");
  }
  public void bind(ReceiptItem item, String source, String date) {
    Glide.with(itemView).load(icons[item.getType() - 1]).apply(new RequestOptions().fitCenter()).into(icon);
    // Color.parseColor throws IllegalArgumentException for an unparseable color string. The same
    // color also fills the amount label.
    background.setBackgroundColor(Color.parseColor(item.getColor()));
    amountText.setBackgroundColor(Color.parseColor(item.getColor()));
    billIdText.setText(String.format("%s: %s", billId, item.getBillId()));
    paymentIdText.setText(String.format("%s: %s", paymentId, item.getPaymentId()));
    amountText.setText(String.format("%s %s", amountFormat.format(item.getAmount()), rials));
    followupCode.setText(itemView.getContext().getString(R.string.followup_code_desc, StringUtils.valueOrDash(item.getFollowupCode())));

    // A failed payment shows the item's own message in red. A successful one shows a fixed success
    // text in green instead.
    if (!item.isSuccessful()) {
      messageText.setText(item.getMessage());
      messageText.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.izmb_red_500));
    } else {
      messageText.setText(itemView.getContext().getString(R.string.bill_successful_payment));
      messageText.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.izmb_green_500));
    }
  }
}
