/*
 * Looks up the empty-state TextView and the RecyclerView for a LoanPaymentsFragment and stores
 * them in its fields; unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanPaymentsFragment_ViewBinding implements Unbinder {
    private LoanPaymentsFragment target;


    public LoanPaymentsFragment_ViewBinding(LoanPaymentsFragment target, View view) {
        this.target = target;
        target.tvNoLoanPayment = Utils.findRequiredViewAsType(view, R.id.tvNoLoanPayment, "field 'tvNoLoanPayment'", TextView.class);
        // Uses the platform id android.R.id.list, matching the @BindView on the fragment's list
        // field.
        target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoanPaymentsFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNoLoanPayment = null;
        target.list = null;
    }
}
