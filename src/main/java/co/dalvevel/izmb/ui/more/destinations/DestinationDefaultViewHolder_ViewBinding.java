/*
 * Connects a DestinationDefaultViewHolder's icon, number and title fields to the views in its row,
 * and clears them on unbind. Each lookup requires the view to exist with the expected type,
 * otherwise construction fails.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationDefaultViewHolder_ViewBinding implements Unbinder {
    private DestinationDefaultViewHolder target;


    public DestinationDefaultViewHolder_ViewBinding(DestinationDefaultViewHolder holder, View source) {
        this.target = holder;
        holder.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        holder.numberText = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'numberText'", TextView.class);
        holder.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        DestinationDefaultViewHolder target = this.target;
        // Because target is nulled on the first unbind, a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.icon = null;
        target.numberText = null;
        target.titleText = null;
    }
}
