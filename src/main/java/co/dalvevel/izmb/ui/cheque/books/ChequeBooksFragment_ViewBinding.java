package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChequeBooksFragment_ViewBinding implements Unbinder {
    public ChequeBooksFragment_ViewBinding(ChequeBooksFragment target, View source) {
        target.spinnerAccount = Utils.f(source, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
        // The list uses the platform list id and the empty message uses tvNoChequeBook. Both ids
        // must exist in fragment_cheque_books.
        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.f(source, R.id.tvNoChequeBook, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.f(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // The floating button is bound both as a field and as a click target. Its listener
        // forwards to onRequestChequeBookClick, which starts RequestChequeBookActivity.
        View view = Utils.e(source, R.id.fabRequestChequeBook, "field 'requestChequeBook' and method 'onRequestChequeBookClick'");
        target.requestChequeBook = Utils.c(view, R.id.fabRequestChequeBook, "field 'requestChequeBook'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onRequestChequeBookClick(v);
            }
        });
    }
}
