/*
 * Binds ReceiptViewHolder's eight views and four resource values from the inflated row, and clears
 * them all in unbind. The views are looked up as required, so a missing id or a wrong view class
 * fails here at construction rather than later in bind.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptViewHolder_ViewBinding implements Unbinder {
  private ReceiptViewHolder target;

  public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View source) {
    this.target = target;
    // background is looked up as a plain View, so unlike the other views its class is not checked.
    target.background = Utils.findRequiredView(source, R.id.type_background, "field 'background'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    target.followupCode = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'followupCode'", TextView.class);
    target.billIdText = Utils.findRequiredViewAsType(source, R.id.tvBillId, "field 'billIdText'", TextView.class);
    target.paymentIdText = Utils.findRequiredViewAsType(source, R.id.tvPaymentId, "field 'paymentIdText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'messageText'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'shareButton'", ImageButton.class);

    // The strings and the string array are read once per holder from the resources of the row's
    // context.
    Resources res = source.getContext().getResources();
    target.billTypes = res.getStringArray(R.array.bill_types);
    target.billId = res.getString(R.string.bill_id);
    target.paymentId = res.getString(R.string.payment_id);
    target.rials = res.getString(R.string.rials);
  }

  @Override
  public void unbind() {
    ReceiptViewHolder target = this.target;
    // A second unbind throws. Otherwise every view, string and array field is set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.background = null;
    target.icon = null;
    target.followupCode = null;
    target.billIdText = null;
    target.paymentIdText = null;
    target.amountText = null;
    target.messageText = null;
    target.shareButton = null;
    target.billTypes = null;
    target.billId = null;
    target.paymentId = null;
    target.rials = null;
  }
}
