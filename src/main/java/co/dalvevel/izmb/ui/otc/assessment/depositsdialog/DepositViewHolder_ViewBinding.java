/*
 * Finds the card, switchSelect and tvDeposit views in a deposit picker row and assigns them to
 * DepositViewHolder's fields; a missing id or a wrong view type makes the lookup throw, with the
 * quoted field name in the message.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositViewHolder_ViewBinding implements Unbinder {
    public DepositViewHolder_ViewBinding(DepositViewHolder target, View source) {
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ViewGroup.class);
        target.switchSelect = Utils.findRequiredViewAsType(source, R.id.switchSelect, "field 'switchSelect'", SwitchCompat.class);
        target.deposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'deposit'", TextView.class);
    }

    /**
     * Leaves the bound fields in place.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
