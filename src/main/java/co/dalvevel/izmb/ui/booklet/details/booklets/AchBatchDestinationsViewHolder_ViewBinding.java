/*
 * Butter Knife binding for AchBatchDestinationsViewHolder: assigns the required RecyclerView with
 * id list from the source view to the holder, failing if it is absent or of another type. unbind
 * nulls the target and that field, and throws IllegalStateException when repeated.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchBatchDestinationsViewHolder_ViewBinding implements Unbinder {
    private AchBatchDestinationsViewHolder target;

    public AchBatchDestinationsViewHolder_ViewBinding(AchBatchDestinationsViewHolder target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AchBatchDestinationsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
