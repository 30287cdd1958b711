package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Fills the title field from the row's R.id.tvTitle view.
 */
public class DestinationHeaderViewHolder_ViewBinding implements Unbinder {

    public DestinationHeaderViewHolder_ViewBinding(DestinationHeaderViewHolder holder, View source) {
        holder.title = Utils.f(source, R.id.tvTitle, "field 'title'", TextView.class);
    }
}
