package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CardStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CardStatementsActivity_ViewBinding(CardStatementsActivity target, View view) {
    super(target, view);

    // The list uses the platform id android.R.id.list, so the layout must declare @android:id/list
    // rather than an app id.
    target.list = Utils.f(view, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.f(view, R.id.tvNoStatements, "field 'noDataMessage'", TextView.class);
    target.swipeToRefresh = Utils.f(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }
}
