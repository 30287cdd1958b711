/*
 * Compound view for a branch's info window. The constructor inflates item_branch_snippet into this
 * layout and binds its four text views. The setters fill the title, address and phone, or hide the
 * extra line, and each returns the view so calls can be chained.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class BranchSnippetView extends LinearLayout {
    @BindView(R.id.snippet_more)
    TextView title, address, tel, more;

    public BranchSnippetView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true and no parent yet, getRootView is this layout itself, so the
        // inflated views become its children and the whole view can be returned as the window.
        View rootView = inflater.inflate(R.layout.item_branch_snippet, (ViewGroup) getRootView(), true);
        ButterKnife.bind(this, rootView);
    }

    public BranchSnippetView setAddress(String address) {
        this.address.setText(address);
        return this;
    }

    public BranchSnippetView setMoreVisible(boolean visible) {
        this.more.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public BranchSnippetView setTel(String tel) {
        this.tel.setText(tel);
        return this;
    }

    public BranchSnippetView setTitle(String title) {
        this.title.setText(title);
        return this;
    }
}
