/*
 * Gives DepositsAdapter.ViewHolder its view fields: ButterKnife.bind, called from the holder's
 * constructor, finds this class by the holder's binary name and runs its constructor.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DepositsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DepositsAdapter$ViewHolder_ViewBinding(DepositsAdapter.ViewHolder target, View source) {
        // Fills the row fields from item_spinner_deposit: background, tvTitle and tvNumber.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'numberText'", TextView.class);
    }

    /**
     * Nothing is cleared, so the holder keeps its views for as long as it lives.
     */
    @Override
    public void unbind() {
    }
}
