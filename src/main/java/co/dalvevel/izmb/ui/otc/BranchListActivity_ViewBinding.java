/*
 * Looks up the search and list views by id and assigns them to BranchListActivity's fields, after
 * the base binding has run; unbind nulls them again. findRequiredViewAsType throws if a view is
 * missing or has another type, and the quoted field name appears in its message.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BranchListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BranchListActivity target;

    public BranchListActivity_ViewBinding(final BranchListActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", SearchView.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BranchListActivity target = this.target;
        // Only one unbind is allowed. The first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search = null;
        target.list = null;

        // The base class's bindings are released only after this class's fields are cleared.
        super.unbind();
    }
}
