/*
 * Fills the tile's card, icon and title fields from the item view by id when constructed, and
 * nulls them again on unbind. Each lookup fails with the field name if the view is missing or has
 * another type; the ids are the same ones declared by @BindView on DynamicWidgetViewHolder.
 */
package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DynamicWidgetViewHolder_ViewBinding implements Unbinder {
    private DynamicWidgetViewHolder target;


    public DynamicWidgetViewHolder_ViewBinding(DynamicWidgetViewHolder target, View source) {
        this.target = target;

        target.widget = Utils.findRequiredViewAsType(source, R.id.widgetCard, "field 'widget'",
                CardView.class);

        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'",
                ImageView.class);

        target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'",
                TextView.class);
    }

    @Override
    public void unbind() {
        DynamicWidgetViewHolder target = this.target;
        // The first unbind sets target to null, so a repeated call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.widget = null;
        target.icon = null;
        target.text = null;
    }
}
