package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the list, the empty text and the swipe container by id. btnFilter serves as both the
 * filter field and the onFilterClick trigger.
 */
public class MessagesFragment_ViewBinding implements Unbinder {
  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.f(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.f(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);

    View viewSource = source;
    viewSource = Utils.e(source, R.id.btnFilter, "field 'filter' and method 'onFilterClick'");
    // The view found once is then cast, so btnFilter must be a Button in the layout.
    target.filter = Utils.c(viewSource, R.id.btnFilter, "field 'filter'", Button.class);
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View view) {
        target.onFilterClick(view);
      }
    });
  }

}
