/*
 * Binds AccountDetailsActivity's view fields to views found under a source view, and clears them
 * again. The constructor first lets BaseActivity_ViewBinding bind its share. It then resolves each
 * id with Utils.findRequiredView or findRequiredViewAsType, whose quoted field name is used in the
 * error when a view is missing or of the wrong type. unbind nulls the stored target and every
 * field set here.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

public class AccountDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private AccountDetailsActivity target;

    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // cardBackground, refreshBalanceButton and shareButton are plain View, so no type is
        // checked; every other field is checked against its declared class.
        target.cardBackground = Utils.findRequiredView(source, R.id.cardBackground, "field 'cardBackground'");
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);

        target.accountText = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'accountText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'numberText'", TextView.class);
        target.ibanText = Utils.findRequiredViewAsType(source, R.id.tvIBAN, "field 'ibanText'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'balanceText'", TextView.class);
        target.refreshBalanceButton = Utils.findRequiredView(source, R.id.btnRefreshBalance, "field 'refreshBalanceButton'");
        target.shareButton = Utils.findRequiredView(source, R.id.btnShare, "field 'shareButton'");
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.btnOverflow, "field 'moreButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AccountDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cardBackground = null;
        target.discreteSlider = null;
        target.list = null;
        target.accountText = null;
        target.numberText = null;
        target.ibanText = null;
        target.balanceText = null;
        target.refreshBalanceButton = null;
        target.shareButton = null;
        target.moreButton = null;
    }
}
