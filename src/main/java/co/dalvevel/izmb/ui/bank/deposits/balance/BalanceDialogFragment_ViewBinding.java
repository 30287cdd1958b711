/*
 * Connects the balance dialog's inflated view to its fragment. It looks up the header, message and
 * OK views by id, fails at bind time if any is missing, and sends OK clicks to onAcceptClick.
 */
package co.dalvevel.izmb.ui.bank.deposits.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BalanceDialogFragment_ViewBinding implements Unbinder {
    public BalanceDialogFragment_ViewBinding(final BalanceDialogFragment target, View source) {
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
        // One lookup serves as both the btnOk field and the click source.
        // DebouncingOnClickListener drops rapid repeat taps, so dismiss is triggered once.
        View view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onAcceptClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
