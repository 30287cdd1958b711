/*
 * Finds the tvName text view in a branch row and stores it in BranchViewHolder's name field; the
 * lookup throws if the view is absent or is not a TextView.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BranchViewHolder_ViewBinding implements Unbinder {
    public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
