package co.dalvevel.izmb.ui.tools.branch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * All four TextViews must exist in item_branch_snippet under these ids. The BranchSnippetView
 * setters dereference them without checks.
 */
public class BranchSnippetView_ViewBinding implements Unbinder {
    public BranchSnippetView_ViewBinding(BranchSnippetView target, View source) {
        target.title = Utils.f(source, R.id.snippet_title, "field 'title'", TextView.class);
        target.address = Utils.f(source, R.id.snippet_address, "field 'address'", TextView.class);
        target.tel = Utils.f(source, R.id.snippet_tel, "field 'tel'", TextView.class);
        target.more = Utils.f(source, R.id.snippet_more, "field 'more'", TextView.class);
    }
}
