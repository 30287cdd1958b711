/*
 * Wires the payment dialog's deposit and card buttons to onDepositClick and onCardClick. It keeps
 * no view fields, so unbind only forgets the target.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PaymentOptionDialog_ViewBinding implements Unbinder {
    private PaymentOptionDialog target;

    public PaymentOptionDialog_ViewBinding(PaymentOptionDialog target, View view) {
        this.target = target;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reports only one option.
        View view2 = Utils.findRequiredView(view, R.id.btnDeposit, "method 'onDepositClick'");
        ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDepositClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnCard, "method 'onCardClick'");
        ((View) view3).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCardClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentOptionDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
