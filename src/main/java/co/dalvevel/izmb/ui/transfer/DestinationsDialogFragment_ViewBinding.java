/*
 * Binds the RecyclerView with id R.id.list into DestinationsDialogFragment.list from the given
 * root view, and fails with ButterKnife's exception if that view is missing or is not a
 * RecyclerView. unbind nulls list and the stored target, and a second call throws
 * IllegalStateException.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment_ViewBinding implements Unbinder {
    private DestinationsDialogFragment target;

    public DestinationsDialogFragment_ViewBinding(DestinationsDialogFragment target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DestinationsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
