package co.dalvevel.izmb.ui.bill.receipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the receipt row views by id and loads the label strings once per holder. All these ids
 * must exist in item_bill_receipt. bind formats its lines with billId, paymentId and rials, so
 * they must be set here first. type_background is bound as a plain View.
 */
public class ReceiptViewHolder_ViewBinding implements Unbinder {
  public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View source) {
    target.background = Utils.e(source, R.id.type_background, "field 'background'");
    target.icon = Utils.f(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    target.followupCode = Utils.f(source, R.id.tvFollowupCode, "field 'followupCode'", TextView.class);
    target.billIdText = Utils.f(source, R.id.tvBillId, "field 'billIdText'", TextView.class);
    target.paymentIdText = Utils.f(source, R.id.tvPaymentId, "field 'paymentIdText'", TextView.class);
    target.amountText = Utils.f(source, R.id.tvAmount, "field 'amountText'", TextView.class);
    target.messageText = Utils.f(source, R.id.tvMessage, "field 'messageText'", TextView.class);
    target.shareButton = Utils.f(source, R.id.btnShare, "field 'shareButton'", ImageButton.class);

    Resources res = source.getContext().getResources();
    target.billTypes = res.getStringArray(R.array.bill_types);
    target.billId = res.getString(R.string.bill_id);
    target.paymentId = res.getString(R.string.payment_id);
    target.rials = res.getString(R.string.rials);
  }
}
