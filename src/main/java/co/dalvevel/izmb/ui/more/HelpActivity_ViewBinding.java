/*
 * Finds the helpView WebView under the given root and stores it on HelpActivity. It fails at once
 * if the id is missing or the view has another type. unbind clears the field and the target, and
 * throws IllegalStateException if called twice.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        activity.helpView = Utils.findRequiredViewAsType(view, R.id.helpView, "field 'helpView'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.helpView = null;
    }
}
