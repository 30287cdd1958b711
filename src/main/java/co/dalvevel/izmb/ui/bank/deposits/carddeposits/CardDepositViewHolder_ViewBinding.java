package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Fills the holder's view fields from the inflated row by resource id. bind() uses all seven
 * fields, so each id must exist in the row layout.
 */
public class CardDepositViewHolder_ViewBinding implements Unbinder {
    public CardDepositViewHolder_ViewBinding(CardDepositViewHolder target, View source) {
        target.tvHeader = Utils.f(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvDeposit = Utils.f(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvDepositName = Utils.f(source, R.id.tvDepositName, "field 'tvDepositName'", TextView.class);
        target.ivMain = Utils.f(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
        target.btnRemove = Utils.e(source, R.id.btnRemove, "field 'btnRemove'");
        target.actions = Utils.e(source, R.id.actions_layout, "field 'actions'");
        target.holder = Utils.e(source, R.id.holder, "field 'holder'");
    }
}
