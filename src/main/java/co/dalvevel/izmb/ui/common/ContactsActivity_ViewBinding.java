package co.dalvevel.izmb.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        // The base class binds the toolbar fields first; this then binds list and swipeRefresh
        // from their ids.
        super(target, source);

        target.list = Utils.f(source, R.id.list, "field 'list'", RecyclerView.class);
        target.swipeRefresh = Utils.f(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }
}
