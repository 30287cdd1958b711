/*
 * Fills the holder's date and removeBtn fields from the inflated row; each lookup throws if its id
 * is missing. unbind leaves both fields in place.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the date text and the remove button of item_auto_transfer_date.
 */
public class AutoTransferDateViewHolder_ViewBinding implements Unbinder {
    public AutoTransferDateViewHolder_ViewBinding(AutoTransferDateViewHolder target, View source) {
        target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
        // removeBtn is looked up as a plain View, so any view type with this id is accepted.
        target.removeBtn = Utils.findRequiredView(source, R.id.btnRemove, "field 'removeBtn'");
    }

    @Override
    public void unbind() {
    }
}
