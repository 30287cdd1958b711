/*
 * Ties CardInfoActivity's view fields to the inflated layout, routes clicks to its handlers, and
 * releases the references on unbind. The constructor finds each required view by id and casts it;
 * the year, month and accept views are stored as fields and also get DebouncingOnClickListeners.
 * The year field, the month field and the expirationSection container all call
 * onExpirationSectionClick, and btnAccept calls onAcceptClick. The live-password button is only
 * stored; its listener is set in CardInfoActivity.setupViews. unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.transfer.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CardInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CardInfoActivity target;

    public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws IllegalStateException with the quoted field name when the id
        // is missing from the layout.
        target.cardText = Utils.findRequiredViewAsType(source,
                R.id.tvCard, "field 'cardText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source,
                R.id.tvTitle, "field 'titleText'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source,
                R.id.tvBalance, "field 'balanceText'", TextView.class);
        target.cvv2Text = Utils.findRequiredViewAsType(source,
                R.id.etCVV2, "field 'cvv2Text'", TextInputEditText.class);
        // The description names both the field and the method, so a missing view reports both; the
        // view is found once, cast for the field, and reused for the listener.
        View expirationYearView = Utils.findRequiredView(source,
                R.id.etExpirationYear, "field 'expirationYearText' and method 'onExpirationSectionClick'");
        target.expirationYearText = Utils.castView(expirationYearView
                    , R.id.etExpirationYear, "field 'expirationYearText'", EditText.class);
        // Tapping the year field runs onExpirationSectionClick, which opens the date picker.
        expirationYearView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onExpirationSectionClick(v);
                }
            });
        View expirationMonthView = Utils.findRequiredView(source,
                R.id.etExpirationMonth, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
        target.expirationMonthText = Utils.castView(expirationMonthView
                    , R.id.etExpirationMonth, "field 'expirationMonthText'", EditText.class);
        // The month field gets the same handler as the year field, so tapping either one opens the
        // same picker.
        expirationMonthView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onExpirationSectionClick(v);
                }
            });
        target.passwordText = Utils.findRequiredViewAsType(source,
                R.id.etPassword, "field 'passwordText'", TextInputEditText.class);
        // One lookup serves both the acceptButton field, whose text setupViews changes, and the
        // click handler.
        View acceptView = Utils.findRequiredView(source,
                R.id.btnAccept, "field 'acceptButton' and method 'onAcceptClick'");
        target.acceptButton = Utils.castView(acceptView
                    , R.id.btnAccept, "field 'acceptButton'", Button.class);
        acceptView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAcceptClick();
                }
            });
        target.livePassButton = Utils.findRequiredViewAsType(source,
                R.id.btnLivePassword, "field 'livePassButton'", Button.class);

        // The container is not kept as a field, so unbind has nothing to clear for it; tapping it
        // acts like tapping the year or month field.
        Utils.findRequiredView(source,
                R.id.expirationSection, "method 'onExpirationSectionClick'").setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onExpirationSectionClick(v);
                }
            });
    }

    @Override
    public void unbind() {
        CardInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the target's fields are nulled; the listeners stay on the views but call a target
        // whose view fields are now null.
        target.cardText = null;
        target.titleText = null;
        target.balanceText = null;
        target.cvv2Text = null;
        target.expirationYearText = null;
        target.expirationMonthText = null;
        target.passwordText = null;
        target.acceptButton = null;
        target.livePassButton = null;
    }
}
