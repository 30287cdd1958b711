/*
 * Binds the cheque books fragment's spinner, list, empty message, refresh layout and request
 * button from its root view. Taps on the button go to onRequestChequeBookClick through a
 * debouncing listener. unbind nulls the five fields and refuses a second call.
 */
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
    private ChequeBooksFragment target;

    public ChequeBooksFragment_ViewBinding(ChequeBooksFragment target, View source) {
        this.target = target;
        target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.tvNoChequeBook, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // The button view is found once and serves both as the field and as the click source; the
        // description names both uses, so a missing id reports both in the error.
        View view = Utils.findRequiredView(source, R.id.fabRequestChequeBook, "field 'requestChequeBook' and method 'onRequestChequeBookClick'");
        target.requestChequeBook = Utils.castView(view, R.id.fabRequestChequeBook, "field 'requestChequeBook'", FloatingActionButton.class);
        // Debouncing ignores a second tap delivered before the first has been dispatched, so a
        // quick double tap opens the request screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestChequeBookClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeBooksFragment target = this.target;
        // Throws on a repeated call because target was cleared by the first one, before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.spinnerAccount = null;
        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;
        target.requestChequeBook = null;
    }
}
