/*
 * Connects the views of the card transfer layout to CardTransferActivity's fields and forwards
 * clicks on three buttons to its handler methods. The constructor does all lookups and listener
 * setup, and unbind later nulls the same fields so the activity no longer holds those views. The
 * parent binding handles the base activity's own views in both steps.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class CardTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; its null value is how a second unbind is
     * detected.
     */
    private CardTransferActivity target;

    public CardTransferActivity_ViewBinding(final CardTransferActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup is required, and the quoted text names the field in the error raised when
        // the view is missing or of the wrong type.
        target.cardsSpinner = Utils.findRequiredViewAsType(source, R.id.spCards, "field 'cardsSpinner'", Spinner.class);
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvToman, "field 'tomanText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        // btnAddCard is both stored in a field and wired to onAddCardClick, so its plain view is
        // looked up first and then cast.
        View btnAddCard = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardClick'");
        target.btnAddCard = Utils.castView(btnAddCard, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        // ButterKnife's debouncing listener drops repeated taps that arrive before the next frame,
        // so one quick double tap starts the handler once.
        btnAddCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCardClick();
            }
        });
        target.validCards = Utils.findRequiredViewAsType(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
        // The recipient-list and continue buttons are wired for clicks only and are not stored in
        // fields.
        View btnRecipientList = Utils.findRequiredView(source, R.id.btnRecipientList, "method 'onRecipientsClick'");
        btnRecipientList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecipientsClick();
            }
        });
        View btnPay = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
        btnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        CardTransferActivity target = this.target;
        // A second unbind is rejected with an exception instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cardsSpinner = null;
        target.discreteSlider = null;
        target.tomanText = null;
        target.amountText = null;
        target.recipientText = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.validCards = null;
        // Runs after this class clears its own fields, so the parent can release the base
        // activity's views.
        super.unbind();
    }
}
