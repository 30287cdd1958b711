/*
 * Puts a PeyvandCardViewHolder's icon and number fields in place by finding the required views by
 * id in the row view. The lookup throws if either view is missing or has the wrong type.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PeyvandCardViewHolder_ViewBinding implements Unbinder {
    public PeyvandCardViewHolder_ViewBinding(PeyvandCardViewHolder holder, View view) {
        holder.icon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'icon'", ImageView.class);
        holder.numberText = Utils.findRequiredViewAsType(view, R.id.tvNumber, "field 'numberText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
