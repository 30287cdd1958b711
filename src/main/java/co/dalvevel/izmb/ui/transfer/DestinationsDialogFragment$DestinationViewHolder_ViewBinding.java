package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment$DestinationViewHolder_ViewBinding implements Unbinder {
    /**
     * The item layout must provide android.R.id.text1 and android.R.id.text2 as TextViews and
     * R.id.ivIcon as an ImageView.
     */
    public DestinationsDialogFragment$DestinationViewHolder_ViewBinding(DestinationsDialogFragment.DestinationViewHolder target, View source) {
        target.text1 = Utils.f(source, android.R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.f(source, android.R.id.text2, "field 'text2'", TextView.class);
        target.icon = Utils.f(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    }
}
