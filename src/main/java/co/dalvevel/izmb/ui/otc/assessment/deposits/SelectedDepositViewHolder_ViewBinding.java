/*
 * Finds the tvDeposit text view and the btnRemove view in a selected-deposit row and stores them
 * in SelectedDepositViewHolder's fields; ButterKnife.bind in that holder's constructor creates
 * this object.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class SelectedDepositViewHolder_ViewBinding implements Unbinder {

    public SelectedDepositViewHolder_ViewBinding(SelectedDepositViewHolder target, View source) {
        target.deposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'deposit'", TextView.class);
        target.remove = Utils.findRequiredView(source, R.id.btnRemove, "field 'remove'");
    }

    /**
     * Does nothing, so the bound fields stay set.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
