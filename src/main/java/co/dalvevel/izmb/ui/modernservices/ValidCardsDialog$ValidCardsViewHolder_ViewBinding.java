/*
 * Binds the card, icon and title views of one valid-card grid cell to the view holder's fields
 * when constructed, and clears them on unbind. Each lookup throws if the id is missing from the
 * cell view or the view has another type, and the message names the field that failed.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ValidCardsDialog$ValidCardsViewHolder_ViewBinding implements Unbinder {
    private ValidCardsDialog.ValidCardsViewHolder target;


    public ValidCardsDialog$ValidCardsViewHolder_ViewBinding(
            ValidCardsDialog.ValidCardsViewHolder target,
            View source) {
        this.target = target;

        target.widget = Utils.findRequiredViewAsType(source, R.id.widgetCard,
                "field 'widget'",
                CardView.class);

        target.icon = Utils.findRequiredViewAsType(source,
                android.R.id.icon,
                "field 'icon'",
                ImageView.class);

        target.text = Utils.findRequiredViewAsType(source,
                android.R.id.text1,
                "field 'text'",
                TextView.class);

    }

    @Override
    public void unbind() {
        ValidCardsDialog.ValidCardsViewHolder target = this.target;
        // The first unbind sets target to null, so a second call on the same binding throws here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.widget = null;
        target.icon = null;
        target.text = null;
    }
}
