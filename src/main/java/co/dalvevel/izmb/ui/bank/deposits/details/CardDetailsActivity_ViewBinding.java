/*
 * Binds CardDetailsActivity's view fields to views found under a source view, and clears them
 * again. After BaseActivity_ViewBinding binds its share, each id is resolved with
 * Utils.findRequiredView or findRequiredViewAsType. The quoted field name labels the error when a
 * view is absent or of the wrong class. unbind drops the target and nulls every field it set.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

public class CardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null so a repeated unbind can be detected.
     */
    private CardDetailsActivity target;

    public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Typed lookups check each view against the field's class, such as CardView for
        // cardBackground and CustomSlider for the slider.
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);

        target.cardBackground = Utils.findRequiredViewAsType(source, R.id.card_background, "field 'cardBackground'", CardView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        target.panText = Utils.findRequiredViewAsType(source, R.id.tvPan, "field 'panText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        target.expirationDateText = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'expirationDateText'", TextView.class);
        target.cvv2Text = Utils.findRequiredViewAsType(source, R.id.tvCVV2, "field 'cvv2Text'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'balanceText'", TextView.class);
        // refreshBalanceButton, shareButton and moreButton are plain View fields, so any view type
        // with these ids is accepted.
        target.refreshBalanceButton = Utils.findRequiredView(source, R.id.btnRefreshBalance, "field 'refreshBalanceButton'");
        target.shareButton = Utils.findRequiredView(source, R.id.btnShare, "field 'shareButton'");
        target.moreButton = Utils.findRequiredView(source, R.id.btnOverflow, "field 'moreButton'");
    }

    @Override
    public void unbind() {
        CardDetailsActivity target = this.target;
        // Calling unbind twice throws IllegalStateException rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.discreteSlider = null;
        target.list = null;
        target.cardBackground = null;
        target.icon = null;
        target.panText = null;
        target.titleText = null;
        target.expirationDateText = null;
        target.cvv2Text = null;
        target.balanceText = null;
        target.refreshBalanceButton = null;
        target.shareButton = null;
        target.moreButton = null;
    }
}
