package co.dalvevel.izmb.ui.otc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * The empty field comes from R.id.tvEmptyList, not an id named empty. The add image is only bound
 * here; its click is wired in setupViews.
 */
public class ChequeBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChequeBookActivity_ViewBinding(final ChequeBookActivity activity, View view) {
        super(activity, view);
        activity.add = Utils.f(view, R.id.add, "field 'add'", ImageView.class);
        activity.list = Utils.f(view, R.id.list, "field 'list'", RecyclerView.class);
        activity.swipeRefresh = Utils.f(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        activity.empty = Utils.f(view, R.id.tvEmptyList, "field 'empty'", TextView.class);
    }
}
