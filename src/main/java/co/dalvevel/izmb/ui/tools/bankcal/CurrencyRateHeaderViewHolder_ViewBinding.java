/*
 * Fills and clears the header holder's title field: the constructor finds the required tvTitle
 * view in the row, and unbind nulls the field once, throwing if it is called again.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CurrencyRateHeaderViewHolder_ViewBinding implements Unbinder {
    private CurrencyRateHeaderViewHolder target;

    public CurrencyRateHeaderViewHolder_ViewBinding(CurrencyRateHeaderViewHolder target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails here with a message naming the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CurrencyRateHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
