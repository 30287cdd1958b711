/*
 * Wires a LoanListFragment to its layout. It finds the list, both widgets, the empty text and the
 * swipe layout by id, stores them in the fragment's fields, and hooks the two widgets' clicks to
 * onPayOthersLoanClick and onLoansHistoryClick. unbind clears the fields and its own reference, so
 * a second call throws.
 */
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
    private LoanListFragment target;


    public LoanListFragment_ViewBinding(LoanListFragment target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
        // Found first as a plain View so the same reference can carry both the field and the click
        // listener; the message names both in the error raised when the view is missing.
        View payOthersLoanView = Utils.findRequiredView(view, R.id.widgetPayOthersLoan, "field 'payOthersLoan' and method 'onPayOthersLoanClick'");
        // castView throws if the found view is not a WidgetView.
        target.payOthersLoan = Utils.castView(payOthersLoanView, R.id.widgetPayOthersLoan, "field 'payOthersLoan'", WidgetView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap opens one screen.
        payOthersLoanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the fragment captured by the constructor parameter; unbind does not remove
                // this listener.
                target.onPayOthersLoanClick(view);
            }
        });
        // Same pattern as the pay widget: one lookup serves both the field and the click handler.
        View loansHistoryView = Utils.findRequiredView(view, R.id.widgetLoanHistory, "field 'loansHistory' and method 'onLoansHistoryClick'");
        target.loansHistory = Utils.castView(loansHistoryView, R.id.widgetLoanHistory, "field 'loansHistory'", WidgetView.class);
        loansHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoansHistoryClick(view);
            }
        });
        target.tvNoLoans = Utils.findRequiredViewAsType(view, R.id.tvNoLoans, "field 'tvNoLoans'", TextView.class);
        // findRequiredViewAsType throws if swipe_container is missing or is not a
        // SwipeRefreshLayout.
        target.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LoanListFragment target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.payOthersLoan = null;
        target.loansHistory = null;
        target.tvNoLoans = null;
        target.swipeToRefresh = null;
    }
}
