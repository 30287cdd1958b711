/*
 * Fills a MoreFragment list row holder with its title TextView and icon ImageView, using the
 * standard android text1 and icon ids. It fails at once if either view is missing or has the wrong
 * type. unbind sets both fields to null and throws IllegalStateException on a second call.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreFragment$MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreFragment.MoreAdapter.ViewHolder target;

    public MoreFragment$MoreAdapter$ViewHolder_ViewBinding(MoreFragment.MoreAdapter.ViewHolder target, View source) {
        this.target = target;
        target.titleText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'titleText'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreFragment.MoreAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.icon = null;
    }
}
