/*
 * Butter Knife binding for AchBatchDestinationsViewHolder.DestinationsViewHolder. The constructor
 * looks up four required TextViews in the row view: the IBAN number, owner name, amount and
 * factor. It stores them on the holder and fails if any id is missing or has another type. unbind
 * nulls the target reference and all four fields. A second call throws IllegalStateException
 * because the target is then null.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchBatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding implements Unbinder {
    private AchBatchDestinationsViewHolder.DestinationsViewHolder target;

    public AchBatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding(AchBatchDestinationsViewHolder.DestinationsViewHolder target, View source) {
        this.target = target;
        target.number = Utils.findRequiredViewAsType(source, R.id.tvIbanNumber, "field 'number'", TextView.class);
        target.owner = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'owner'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amount'", TextView.class);
        target.factor = Utils.findRequiredViewAsType(source, R.id.tvFactor, "field 'factor'", TextView.class);
    }

    @Override
    public void unbind() {
        AchBatchDestinationsViewHolder.DestinationsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.number = null;
        target.owner = null;
        target.amount = null;
        target.factor = null;
    }
}
