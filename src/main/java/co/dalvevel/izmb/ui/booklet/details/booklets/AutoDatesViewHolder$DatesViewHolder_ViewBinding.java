/*
 * Butter Knife binding for AutoDatesViewHolder.DatesViewHolder. The constructor assigns the
 * required tvDate and tvFactor TextViews from the row view to the holder's date and factor fields.
 * unbind nulls the target and both fields, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoDatesViewHolder$DatesViewHolder_ViewBinding implements Unbinder {
    private AutoDatesViewHolder.DatesViewHolder target;

    public AutoDatesViewHolder$DatesViewHolder_ViewBinding(AutoDatesViewHolder.DatesViewHolder target, View source) {
        this.target = target;
        target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
        target.factor = Utils.findRequiredViewAsType(source, R.id.tvFactor, "field 'factor'", TextView.class);
    }

    @Override
    public void unbind() {
        AutoDatesViewHolder.DatesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.date = null;
        target.factor = null;
    }
}
