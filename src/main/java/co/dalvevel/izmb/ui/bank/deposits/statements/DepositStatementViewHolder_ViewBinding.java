package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositStatementViewHolder_ViewBinding implements Unbinder {
  /**
   * Fills the holder's fields from the inflated row, looking each one up by id and expected view
   * type. The ids must exist in item_deposit_statement.
   */
  public DepositStatementViewHolder_ViewBinding(DepositStatementViewHolder target, View view) {
    target.tvDate = Utils.f(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSerialNumber = Utils.f(view, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTransferAmount = Utils.f(view, R.id.tvTransferAmount, "field 'tvTransferAmount'", TextView.class);
    target.tvDescription = Utils.f(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvBalance = Utils.f(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.btnShare = Utils.f(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
  }
}
