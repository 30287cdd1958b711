/*
 * Assigns BranchSnippetView's title, address, tel and more fields from the views with the snippet
 * ids, failing at once if any is missing or has another type. unbind nulls those fields and the
 * target, and a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BranchSnippetView_ViewBinding implements Unbinder {
    private BranchSnippetView target;

    public BranchSnippetView_ViewBinding(BranchSnippetView target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.snippet_title, "field 'title'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.snippet_address, "field 'address'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.snippet_tel, "field 'tel'", TextView.class);
        // more is the line that setMoreVisible shows or hides; binding it here is what lets that
        // setter work.
        target.more = Utils.findRequiredViewAsType(source, R.id.snippet_more, "field 'more'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchSnippetView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.address = null;
        target.tel = null;
        target.more = null;
    }
}
