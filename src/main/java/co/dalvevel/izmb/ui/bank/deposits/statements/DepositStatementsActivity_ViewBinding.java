package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {

    public DepositStatementsActivity_ViewBinding(DepositStatementsActivity target, View source) {
        super(target, source);

        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.noDataMessage = Utils.f(source, R.id.tvNoStatements, "field 'noDataMessage'", TextView.class);
        target.swipeToRefresh = Utils.f(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
