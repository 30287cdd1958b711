/*
 * Binds AchHistoryFragment's list, empty-history text and swipe container by id in the
 * constructor. Each lookup is required and typed, so a missing view or wrong type fails at bind
 * time; unbind() clears nothing, so the fragment keeps these view references.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchHistoryFragment_ViewBinding implements Unbinder {
  public AchHistoryFragment_ViewBinding(AchHistoryFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
