/*
 * Connects the header holder's title field to the row's tvTitle view, which must exist as a
 * TextView, and clears the field on unbind.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationHeaderViewHolder_ViewBinding implements Unbinder {
    private DestinationHeaderViewHolder target;


    public DestinationHeaderViewHolder_ViewBinding(DestinationHeaderViewHolder holder, View source) {
        this.target = holder;
        holder.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        DestinationHeaderViewHolder target = this.target;
        // Because target is nulled on the first unbind, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
    }
}
