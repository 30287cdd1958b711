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
     * Binds fields by id and wires clicks: btnContinue to onContinueClick, fabAddBill to
     * onAddCardClick, and btnAddCard to onAddNewCardClick.
     */
    public BillPaymentActivity_ViewBinding(BillPaymentActivity target, View source) {
        super(target, source);

        View view;
        target.depositsSpinner = Utils.f(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        // For clickable views, the view fetched once serves both the field and its listener.
        view = Utils.e(source, R.id.btnContinue, "field 'continueButton' and method 'onContinueClick'");
        target.continueButton = Utils.c(view, R.id.btnContinue, "field 'continueButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onContinueClick();
            }
        });
        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        // Despite its name, onAddCardClick opens the add-bill screen; onAddNewCardClick is the one
        // that adds a card.
        view = Utils.e(source, R.id.fabAddBill, "field 'addBillButton' and method 'onAddCardClick'");
        target.addBillButton = Utils.c(view, R.id.fabAddBill, "field 'addBillButton'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onAddCardClick();
            }
        });
        target.sourceAccountsLayout = Utils.f(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        view = Utils.e(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = Utils.c(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onAddNewCardClick();
            }
        });
        target.validCards = Utils.f(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
    }
}
