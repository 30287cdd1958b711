/*
 * Wires TopupActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's field, and attaches click listeners that call onAddCardBtnClick, onRecipientListClick
 * and onPurchaseClicked. unbind clears those fields and the target reference.
 */
package co.dalvevel.izmb.ui.charge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class TopupActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopupActivity target;

    public TopupActivity_ViewBinding(final TopupActivity target, View view) {
        // The base binding runs first, on the same target and view.
        super(target, view);
        this.target = target;
        // Each required lookup throws an exception naming the field or method when its id is
        // missing from the layout or the view has another type.
        target.depositsSpinner = Utils.findRequiredViewAsType(view, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(view, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.etAmount = Utils.findRequiredViewAsType(view, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.etOperator = Utils.findRequiredViewAsType(view, R.id.etOperator, "field 'etOperator'", EditText.class);
        target.recipientMobile = Utils.findRequiredViewAsType(view, R.id.etRecipient, "field 'recipientMobile'", EditText.class);
        // btnAddCard is both a field and a click target; view1 is then reused for the
        // recipient-list and purchase buttons, which have click handlers but no field.
        View view1 = Utils.findRequiredView(view, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        target.btnAddCard = Utils.castView(view1, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        // DebouncingOnClickListener ignores any click that arrives before its re-enable step runs
        // on the main thread, so a fast double tap calls the handler once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCardBtnClick();
            }
        });
        target.validCards = Utils.findRequiredViewAsType(view, R.id.tvValidCards, "field 'validCards'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.btnRecipientList, "method 'onRecipientListClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecipientListClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.btnPurchase, "method 'onPurchaseClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchaseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TopupActivity target = this.target;
        // Clearing target right after this check makes a second unbind fail here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.depositsSpinner = null;
        target.sourceAccountsLayout = null;
        target.etAmount = null;
        target.etOperator = null;
        target.recipientMobile = null;
        target.btnAddCard = null;
        target.validCards = null;
    }
}
