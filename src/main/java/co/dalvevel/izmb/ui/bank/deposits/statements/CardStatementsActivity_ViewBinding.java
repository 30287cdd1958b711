/*
 * Binds CardStatementsActivity's list, empty-state text and refresh layout after the superclass
 * binding handles BaseActivity's own fields. unbind nulls these three fields and throws if it is
 * called twice.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CardStatementsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardStatementsActivity target;

  public CardStatementsActivity_ViewBinding(CardStatementsActivity target, View view) {
    // super runs first so BaseActivity's bindings exist before this class does its own lookups.
    super(target, view);
    this.target = target;

    // android.R.id.list is a platform ID, so the layout must declare its RecyclerView with
    // @android:id/list.
    target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(view, R.id.tvNoStatements, "field 'noDataMessage'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardStatementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
    target.noDataMessage = null;
    target.swipeToRefresh = null;
  }
}
