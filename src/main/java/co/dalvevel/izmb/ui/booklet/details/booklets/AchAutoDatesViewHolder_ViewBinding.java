/*
 * Butter Knife binding for AchAutoDatesViewHolder: finds the required RecyclerView with id list in
 * the source view and assigns it to the holder, failing if it is missing. unbind clears the target
 * and that field, and throws IllegalStateException on a repeat call.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchAutoDatesViewHolder_ViewBinding implements Unbinder {
    private AchAutoDatesViewHolder target;

    public AchAutoDatesViewHolder_ViewBinding(AchAutoDatesViewHolder target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AchAutoDatesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
