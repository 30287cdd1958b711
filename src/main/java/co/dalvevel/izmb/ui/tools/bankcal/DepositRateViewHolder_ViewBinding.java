/*
 * Fills the rate and deposit text fields of a deposit-rate row from the given view by id, and
 * nulls them on unbind, which may run only once.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositRateViewHolder_ViewBinding implements Unbinder {
    private DepositRateViewHolder target;

    public DepositRateViewHolder_ViewBinding(DepositRateViewHolder target, View source) {
        this.target = target;

        // The holder's own constructor does not bind these views, so they are set here.
        target.rate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'rate'", TextView.class);
        target.deposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'deposit'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositRateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rate = null;
        target.deposit = null;
    }
}
