/*
 * Extends BaseActivity's binding to fill ContactsActivity's list and swipe-refresh views as well.
 * The parent constructor binds the toolbar fields first, and unbind clears this class's fields
 * before handing off to the parent.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContactsActivity target;

    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        super(target, source);
        // A separately typed reference is kept because the parent's target field is private.
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // Both lookups throw if activity_contacts lacks the id or the view has another type.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // A second unbind throws here, before the parent's own check is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.swipeRefresh = null;

        super.unbind();
    }
}
