package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * The details layout must contain a RecyclerView with id list, or binding throws.
 */
public class AchAutoDatesViewHolder_ViewBinding implements Unbinder {
    public AchAutoDatesViewHolder_ViewBinding(AchAutoDatesViewHolder target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
