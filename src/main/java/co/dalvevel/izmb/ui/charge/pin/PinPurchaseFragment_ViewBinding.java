/*
 * Binds PinPurchaseFragment's six view fields by ID and wires the add-card button to
 * onAddCardBtnClick; unbind clears them all.
 */
package co.dalvevel.izmb.ui.charge.pin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PinPurchaseFragment_ViewBinding implements Unbinder {
    private PinPurchaseFragment target;

    public PinPurchaseFragment_ViewBinding(final PinPurchaseFragment fragment, View view) {
        target = fragment;
        // Each required lookup throws if the ID is missing or the view has a different type.
        fragment.depositsSpinner = Utils.findRequiredViewAsType(view, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        fragment.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
        fragment.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
        fragment.sourceAccountsLayout = Utils.findRequiredViewAsType(view, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);

        // The button view is looked up once and used twice: cast for the field and given the click
        // listener. The description names both uses so that a missing ID reports both.
        View btnAddCard = Utils.findRequiredView(view, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        fragment.btnAddCard = Utils.castView(btnAddCard, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so rapid taps open a single dialog.
        btnAddCard.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.onAddCardBtnClick();
                    }
                }
        );
        fragment.validCards = Utils.findRequiredViewAsType(view, R.id.tvValidCards, "field 'validCards'", TextView.class);
    }

    @Override
    public void unbind() {
        // Release the views bound in the constructor
        if (target == null) {
            // A repeated unbind returns here, because the first call cleared target.
            return;
        }
        // Nulling the fields leaves the fragment with no references to the views of a destroyed
        // layout.
        target.depositsSpinner = null;
        target.swipeLayout = null;
        target.list = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.validCards = null;
        target = null;
    }
}
