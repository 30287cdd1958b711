/*
 * Connects a DestinationViewHolder to the three views of its row and releases them again. The
 * constructor finds text1 and text2 by the platform ids and the icon by R.id.ivIcon, and fails
 * with ButterKnife's exception if one is missing or of another type. unbind clears the same three
 * fields and the target reference, so it works once.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment$DestinationViewHolder_ViewBinding implements Unbinder {
    private DestinationsDialogFragment.DestinationViewHolder target;

    public DestinationsDialogFragment$DestinationViewHolder_ViewBinding(DestinationsDialogFragment.DestinationViewHolder target, View source) {
        this.target = target;
        target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'text2'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DestinationsDialogFragment.DestinationViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.text1 = null;
        target.text2 = null;
        target.icon = null;
    }
}
