/*
 * Connects CharityActivity's fields to views in its layout after the base binding has bound its
 * own. btnAddCard is both a field and a click source, while btnContinue is only clicked. Both
 * clicks go through debouncing listeners to onAddNewCardClick and onContinueClick. Every lookup is
 * required, so a missing id throws during binding.
 */
package co.dalvevel.izmb.ui.charity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class CharityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CharityActivity target;


    public CharityActivity_ViewBinding(CharityActivity target, View source) {
        super(target, source);
        this.target = target;
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tomanText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
        target.charitiesSpinner = Utils.findRequiredViewAsType(source, R.id.spCharities, "field 'charitiesSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        // One lookup serves both the field and the listener; castView then checks that the view is
        // a Button.
        View view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNewCardClick();
            }
        });

        // btnContinue has no field, so the local variable is reused only to attach the listener.
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        CharityActivity target = this.target;
        // Throws if called twice; the fields are nulled so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.depositsSpinner = null;
        target.tomanText = null;
        target.amountText = null;
        target.charitiesSpinner = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
    }
}
