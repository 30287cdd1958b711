/*
 * Fills AccountViewHolder's seven view fields from the row view by id and clears them on unbind.
 * Each lookup is required and fails at bind time with a message naming the field when its view is
 * missing. The refresh and share buttons are looked up as plain View, while the others are also
 * checked against their declared type.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AccountViewHolder_ViewBinding implements Unbinder {
  private AccountViewHolder target;

  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    this.target = target;
    target.account = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'account'", TextView.class);
    target.number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'number'", TextView.class);
    target.iban = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIBAN, "field 'iban'", TextView.class);
    target.balance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'balance'", TextView.class);
    target.refreshBalanceButton = butterknife.internal.Utils.findRequiredView(source, R.id.btnRefreshBalance, "field 'refreshBalanceButton'");
    target.shareButton = butterknife.internal.Utils.findRequiredView(source, R.id.btnShare, "field 'shareButton'");
    target.moreButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnOverflow, "field 'moreButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AccountViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Drops the holder's view references.
    target.account = null;
    target.number = null;
    target.iban = null;
    target.balance = null;
    target.refreshBalanceButton = null;
    target.shareButton = null;
    target.moreButton = null;
  }
}
