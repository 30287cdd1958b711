package co.dalvevel.izmb.ui.loan.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.WidgetView;

public class LoanListFragment_ViewBinding implements Unbinder {

    public LoanListFragment_ViewBinding(LoanListFragment target, View view) {
        target.list = Utils.f(view, android.R.id.list, "field 'list'", RecyclerView.class);
        // The same view serves as both the field and the click target, so each widget is looked up
        // only once.
        View payOthersLoanView = Utils.e(view, R.id.widgetPayOthersLoan, "field 'payOthersLoan' and method 'onPayOthersLoanClick'");
        target.payOthersLoan = Utils.c(payOthersLoanView, R.id.widgetPayOthersLoan, "field 'payOthersLoan'", WidgetView.class);
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
        // screen.
        payOthersLoanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onPayOthersLoanClick(view);
            }
        });
        View loansHistoryView = Utils.e(view, R.id.widgetLoanHistory, "field 'loansHistory' and method 'onLoansHistoryClick'");
        target.loansHistory = Utils.c(loansHistoryView, R.id.widgetLoanHistory, "field 'loansHistory'", WidgetView.class);
        loansHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onLoansHistoryClick(view);
            }
        });
        target.tvNoLoans = Utils.f(view, R.id.tvNoLoans, "field 'tvNoLoans'", TextView.class);
        target.swipeToRefresh = Utils.f(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

}
