/*
 * Connects CardAddDepositDialog to its layout. The constructor looks up the spinner and the two
 * buttons by id, stores them in the dialog's fields, and attaches click listeners that call
 * onAccept and onReject. unbind nulls those fields and can run only once. All three lookups are
 * required, so a layout missing any of the ids fails at bind time rather than later.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import android.widget.Spinner;
import android.widget.TextView;

public class CardAddDepositDialog_ViewBinding implements Unbinder {
    private CardAddDepositDialog target;

    /**
     * Extends ButterKnife's debouncing listener, so taps that arrive in quick succession do not
     * all reach onAccept.
     */
    class AcceptClickListener extends DebouncingOnClickListener {
        final CardAddDepositDialog target;

        AcceptClickListener(CardAddDepositDialog cardAddDepositDialog) {
            this.target = cardAddDepositDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onAccept(view);
        }
    }

    class RejectClickListener extends DebouncingOnClickListener {
        final CardAddDepositDialog target;

        RejectClickListener(CardAddDepositDialog cardAddDepositDialog) {
            this.target = cardAddDepositDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onReject(view);
        }
    }

    public CardAddDepositDialog_ViewBinding(final CardAddDepositDialog target, View source) {
        this.target = target;
        target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
        View view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        view.setOnClickListener(new AcceptClickListener(target));
        View view2 = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view2, R.id.btnReject, "field 'btnReject'", TextView.class);
        view2.setOnClickListener(new RejectClickListener(target));
    }

    @Override
    public void unbind() {
        CardAddDepositDialog target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountsSpinner = null;
        target.btnAccept = null;
        target.btnReject = null;
    }
}
