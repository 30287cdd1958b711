package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationDefaultViewHolder_ViewBinding implements Unbinder {

    public DestinationDefaultViewHolder_ViewBinding(DestinationDefaultViewHolder holder, View source) {
        holder.icon = Utils.f(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        holder.numberText = Utils.f(source, R.id.tvNumber, "field 'numberText'", TextView.class);
        holder.titleText = Utils.f(source, R.id.tvTitle, "field 'titleText'", TextView.class);
    }
}
