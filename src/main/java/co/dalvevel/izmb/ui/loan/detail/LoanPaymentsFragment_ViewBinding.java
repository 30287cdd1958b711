package co.dalvevel.izmb.ui.loan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LoanPaymentsFragment_ViewBinding implements Unbinder {

    public LoanPaymentsFragment_ViewBinding(LoanPaymentsFragment target, View view) {
        target.tvNoLoanPayment = Utils.f(view, R.id.tvNoLoanPayment, "field 'tvNoLoanPayment'", TextView.class);
        target.list = Utils.f(view, android.R.id.list, "field 'list'", RecyclerView.class);
    }

}
