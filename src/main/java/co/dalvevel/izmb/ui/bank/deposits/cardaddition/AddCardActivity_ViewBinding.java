/*
 * Connects AddCardActivity's fields to views in its layout. Clicks on the year field, the month
 * field and the whole expiration section all go to onExpirationSectionClick, so any of them opens
 * the date picker. Missing views fail at bind time through the required lookups. The three clicked
 * views are kept so unbind can detach their listeners; unbind clears the target's fields before
 * the base binding clears its own, and a second unbind throws.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AddCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private AddCardActivity target;

    private View expirationYearView;

    private View expirationMonthView;

    private View expirationSectionView;

    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.etCardTitle, "field 'titleText'", EditText.class);
        // Each expiry edit field is both a bound field and a click target for the picker.
        View view = Utils.findRequiredView(source, R.id.etExpirationYear, "field 'expirationYearText' and method 'onExpirationSectionClick'");
        target.expirationYearText = Utils.castView(view, R.id.etExpirationYear, "field 'expirationYearText'", EditText.class);
        expirationYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.etExpirationMonth, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
        target.expirationMonthText = Utils.castView(view2, R.id.etExpirationMonth, "field 'expirationMonthText'", EditText.class);
        expirationMonthView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.expirationSection, "method 'onExpirationSectionClick'");
        expirationSectionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationSectionClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recipientText = null;
        target.titleText = null;
        target.expirationYearText = null;
        target.expirationMonthText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        expirationYearView.setOnClickListener(null);
        expirationYearView = null;
        expirationMonthView.setOnClickListener(null);
        expirationMonthView = null;
        expirationSectionView.setOnClickListener(null);
        expirationSectionView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
