/*
 * Looks up the holder's icon and text views by their platform ids and stores them in its fields;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind does nothing.
 */
package co.dalvevel.izmb.ui.more.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClubLinkViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public ClubLinkViewHolder_ViewBinding(ClubLinkViewHolder holder, View source) {
        holder.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        holder.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    }
}
