/*
 * Binds BillPaymentActivity's view fields to the layout, wires three click handlers, and clears
 * those fields again on unbind. The constructor first lets BaseActivity_ViewBinding bind its own
 * fields, then looks up each view by id with ButterKnife's required lookups, which throw when a
 * view is missing or has the wrong type. Clicks go through DebouncingOnClickListener, which
 * ignores rapid repeated clicks.
 */
package co.dalvevel.izmb.ui.bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BillPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so that unbind can clear the activity's fields; it becomes null once unbound.
     */
    private BillPaymentActivity target;


    /**
     * Binds fields by id and wires clicks: btnContinue to onContinueClick, fabAddBill to
     * onAddBillClick, and btnAddCard to onAddNewCardClick.
     */
    public BillPaymentActivity_ViewBinding(BillPaymentActivity target, View source) {
        super(target, source);
        this.target = target;

        // A single View variable is reused for each clickable view: the view is looked up once,
        // cast into its field, and then given its listener.
        View view;
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'continueButton' and method 'onContinueClick'");
        target.continueButton = Utils.castView(view, R.id.btnContinue, "field 'continueButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fabAddBill, "field 'addBillButton' and method 'onAddBillClick'");
        target.addBillButton = Utils.castView(view, R.id.fabAddBill, "field 'addBillButton'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddBillClick();
            }
        });
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewCardClick();
            }
        });
        target.validCards = Utils.findRequiredViewAsType(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
    }

    @Override
    public void unbind() {
        BillPaymentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.depositsSpinner = null;
        target.continueButton = null;
        target.list = null;
        target.addBillButton = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.validCards = null;

        // Base-class bindings are cleared only after this class's own fields.
        super.unbind();
    }
}
