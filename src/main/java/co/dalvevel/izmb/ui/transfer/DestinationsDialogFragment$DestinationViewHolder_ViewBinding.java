package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment$DestinationViewHolder_ViewBinding implements Unbinder {
    /**
     * The item layout must provide android.R.id.text1 and android.R.id.text2 as TextViews and
     * R.id.ivIcon as an ImageView.
     */
    public DestinationsDialogFragment$DestinationViewHolder_ViewBinding(DestinationsDialogFragment.DestinationViewHolder target, View source) {
        target.text1 = c.f(source, android.R.id.text1, "field 'text1'", TextView.class);
        target.text2 = c.f(source, android.R.id.text2, "field 'text2'", TextView.class);
        target.icon = c.f(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    }
}
