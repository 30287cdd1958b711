/*
 * Connects GiftCardChargeFragment's annotated fields and click handlers to its inflated layout.
 * The constructor looks up each id in the given view, casts it to the field's type and assigns it.
 * Taps on the add-card, recipient-list and purchase buttons are routed to the fragment's matching
 * methods. Utils.findRequiredView throws if an id is absent, and the quoted descriptions name the
 * field or method in that error.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class GiftCardChargeFragment_ViewBinding implements Unbinder {
    public GiftCardChargeFragment_ViewBinding(final GiftCardChargeFragment target, View source) {
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        View view;
        // btnAddCard is both a field and a click target, so a single lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCardBtnClick();
            }
        });
        target.validCards = Utils.findRequiredViewAsType(source, R.id.tvValidCards, "field 'validCards'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
        view = Utils.findRequiredView(source, R.id.btnRecipientList, "method 'onRecipientsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecipientsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPurchase, "method 'onPurchaseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPurchaseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
