/*
 * Binds CardDepositsActivity to its layout, on top of what BaseActivity_ViewBinding already binds.
 * The constructor looks up the list, the empty message, the swipe container and the add button by
 * id, and gives the button a click listener that calls onAddDepositClick. unbind clears those
 * fields, removes that listener and then lets the base class unbind. All lookups are required, so
 * a missing id fails at bind time.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CardDepositsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CardDepositsActivity target;
    /**
     * Kept so that unbind can detach the click listener from the add button.
     */
    private View view2;


    class AddDepositClickListener extends DebouncingOnClickListener {
        final CardDepositsActivity target;

        AddDepositClickListener(CardDepositsActivity cardDepositsActivity) {
            this.target = cardDepositsActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onAddDepositClick(view);
        }
    }

    public CardDepositsActivity_ViewBinding(CardDepositsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(view, R.id.tvNoDeposits, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.fabAddDeposit, "field 'addDepositButton' and method 'onAddDepositClick'");
        target.addDepositButton = Utils.castView(view2, R.id.fabAddDeposit, "field 'addDepositButton'", FloatingActionButton.class);
        // The local variable shadows the field of the same name, so the field must be assigned
        // explicitly here for unbind to reach the button.
        this.view2 = view2;
        view2.setOnClickListener(new AddDepositClickListener(target));
    }

    @Override
    public void unbind() {
        CardDepositsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.noDataMessage = null;
        target.swipeToRefresh = null;
        target.addDepositButton = null;
        view2.setOnClickListener(null);
        view2 = null;
        // The base class is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
