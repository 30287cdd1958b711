/*
 * Butter Knife binding for AchAutoDatesViewHolder.AchDatesViewHolder. The constructor assigns the
 * date and factor TextViews found by tvDate and tvFactor in the row view, and fails if either is
 * missing or has another type. unbind nulls the target reference and both fields, and throws
 * IllegalStateException if called a second time.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchAutoDatesViewHolder$AchDatesViewHolder_ViewBinding implements Unbinder {
    private AchAutoDatesViewHolder.AchDatesViewHolder target;

    public AchAutoDatesViewHolder$AchDatesViewHolder_ViewBinding(AchAutoDatesViewHolder.AchDatesViewHolder target, View source) {
        this.target = target;
        target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
        target.factor = Utils.findRequiredViewAsType(source, R.id.tvFactor, "field 'factor'", TextView.class);
    }

    @Override
    public void unbind() {
        AchAutoDatesViewHolder.AchDatesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.date = null;
        target.factor = null;
    }
}
