/*
 * Fills BaseActivity's toolbar and title fields from a view and clears them again on unbind.
 * Subclass bindings such as ContactsActivity_ViewBinding extend it, call this constructor first
 * and chain to this unbind.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;


    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
