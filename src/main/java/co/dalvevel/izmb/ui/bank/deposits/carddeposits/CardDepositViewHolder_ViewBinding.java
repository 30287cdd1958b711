/*
 * Looks up the seven views of a card-deposit row by id and stores them in the holder's fields.
 * unbind clears them again and throws if called twice. Every lookup is required, so the row layout
 * must contain all seven ids or binding fails immediately.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CardDepositViewHolder_ViewBinding implements Unbinder {
    private CardDepositViewHolder target;

    public CardDepositViewHolder_ViewBinding(CardDepositViewHolder target, View source) {
        this.target = target;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvDepositName = Utils.findRequiredViewAsType(source, R.id.tvDepositName, "field 'tvDepositName'", TextView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
        // btnRemove, actions and holder are kept as plain View, so no cast is checked for them.
        target.btnRemove = Utils.findRequiredView(source, R.id.btnRemove, "field 'btnRemove'");
        target.actions = Utils.findRequiredView(source, R.id.actions_layout, "field 'actions'");
        target.holder = Utils.findRequiredView(source, R.id.holder, "field 'holder'");
    }

    @Override
    public void unbind() {
        CardDepositViewHolder target = this.target;
        // target is nulled on the first call, which is what lets a second call be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvHeader = null;
        target.tvDeposit = null;
        target.tvDepositName = null;
        target.ivMain = null;
        target.btnRemove = null;
        target.actions = null;
        target.holder = null;
    }
}
