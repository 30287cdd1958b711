/*
 * Butter Knife binding for AutoDatesViewHolder: assigns the required RecyclerView with id list
 * from the source view, failing if it is missing. unbind clears the target and that field, and
 * throws IllegalStateException on a second call.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AutoDatesViewHolder_ViewBinding implements Unbinder {
    private AutoDatesViewHolder target;

    public AutoDatesViewHolder_ViewBinding(AutoDatesViewHolder target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutoDatesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
