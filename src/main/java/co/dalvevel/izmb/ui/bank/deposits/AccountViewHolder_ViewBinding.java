package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * refreshBalanceButton and shareButton are plain View fields, so they are looked up without a
 * class argument. The other fields pass their exact widget class.
 */
public class AccountViewHolder_ViewBinding implements Unbinder {
  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    target.account = butterknife.internal.Utils.f(source, R.id.tvAccount, "field 'account'", TextView.class);
    target.number = butterknife.internal.Utils.f(source, R.id.tvNumber, "field 'number'", TextView.class);
    target.iban = butterknife.internal.Utils.f(source, R.id.tvIBAN, "field 'iban'", TextView.class);
    target.balance = butterknife.internal.Utils.f(source, R.id.tvBalance, "field 'balance'", TextView.class);
    target.refreshBalanceButton = butterknife.internal.Utils.e(source, R.id.btnRefreshBalance, "field 'refreshBalanceButton'");
    target.shareButton = butterknife.internal.Utils.e(source, R.id.btnShare, "field 'shareButton'");
    target.moreButton = butterknife.internal.Utils.f(source, R.id.btnOverflow, "field 'moreButton'", ImageButton.class);
  }
}
