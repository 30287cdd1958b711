/*
 * Connects a CardViewHolder's fields to views in the given source layout by id. Every lookup is a
 * required one, so a missing id or a view of the wrong class fails here, when the binding is
 * built, rather than later when the field is used. The background, icon and text fields are
 * checked against their declared classes.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    target.pan = Utils.findRequiredViewAsType(source, R.id.tvPan, "field 'pan'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'expirationDate'", TextView.class);
    target.cvv2 = Utils.findRequiredViewAsType(source, R.id.tvCVV2, "field 'cvv2'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'balance'", TextView.class);
    // The three button fields are declared as View, so they are fetched without a class check.
    target.refreshBalanceButton = Utils.findRequiredView(source, R.id.btnRefreshBalance, "field 'refreshBalanceButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.btnShare, "field 'shareButton'");
    target.moreButton = Utils.findRequiredView(source, R.id.btnOverflow, "field 'moreButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
