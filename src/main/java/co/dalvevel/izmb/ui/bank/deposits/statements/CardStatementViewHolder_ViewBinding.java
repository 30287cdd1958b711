/*
 * Links CardStatementViewHolder's @BindView fields to the views of an inflated row and clears them
 * again. The constructor looks up each ID in the given view, and unbind drops the references.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CardStatementViewHolder_ViewBinding implements Unbinder {
  private CardStatementViewHolder target;

  public CardStatementViewHolder_ViewBinding(CardStatementViewHolder target, View view) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view is of
    // another class; the quoted text names the field in that message.
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(view, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTransferAmount = Utils.findRequiredViewAsType(view, R.id.tvTransferAmount, "field 'tvTransferAmount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and nulled first, so any later unbind fails at the check below
    // instead of clearing the fields again.
    CardStatementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDate = null;
    target.tvSerialNumber = null;
    target.tvTransferAmount = null;
    target.tvDescription = null;
    target.tvBalance = null;
    target.btnShare = null;
  }
}
