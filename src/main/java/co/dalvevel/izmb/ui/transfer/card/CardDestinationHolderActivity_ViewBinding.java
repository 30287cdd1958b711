/*
 * Connects CardDestinationHolderActivity's view fields to the inflated layout, wires the accept
 * button, and releases those references on unbind. The constructor looks up each required view by
 * id, casts it to the field's type, and attaches a DebouncingOnClickListener to btnAccept that
 * calls onAcceptClick. unbind can run once only: it clears the stored target first, so a second
 * call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.transfer.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CardDestinationHolderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CardDestinationHolderActivity target;

    public CardDestinationHolderActivity_ViewBinding(CardDestinationHolderActivity target, View source) {
        super(target, source);
        this.target = target;

        // Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when the
        // id is absent from the layout, naming the field in the message.
        target.progress = Utils.findRequiredViewAsType(source,
            android.R.id.progress, "field 'progress'", ProgressBar.class);
        target.detailsLayout = Utils.findRequiredView(source,
            R.id.details_layout, "field 'detailsLayout'");
        target.sourceText = Utils.findRequiredViewAsType(source,
            R.id.tvSource, "field 'sourceText'", TextView.class);
        target.destinationText = Utils.findRequiredViewAsType(source,
            R.id.tvDestination, "field 'destinationText'", TextView.class);
        target.holderText = Utils.findRequiredViewAsType(source,
            R.id.tvHolder, "field 'holderText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source,
            R.id.tvAmount, "field 'amountText'", TextView.class);
        target.favoritesCheckBox = Utils.findRequiredViewAsType(source,
            R.id.cbAddToFavorites, "field 'favoritesCheckBox'", CheckBox.class);

        // The accept button is not kept as a field; the debouncing listener drops repeated clicks
        // that arrive in quick succession, so one tap starts CardInfoActivity once.
        Utils.findRequiredView(source,
            R.id.btnAccept, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });
    }

    @Override
    public void unbind() {
        CardDestinationHolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After these are nulled, any code that touches the views throws NullPointerException, so
        // nothing may use them after unbind.
        target.progress = null;
        target.detailsLayout = null;
        target.sourceText = null;
        target.destinationText = null;
        target.holderText = null;
        target.amountText = null;
        target.favoritesCheckBox = null;
    }
}
