/*
 * Connects a MessagesFragment to its views. The constructor fills the list, empty text, refresh
 * layout and filter button fields and sends filter button clicks to onFilterClick, and unbind
 * clears the fields.
 */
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

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from source or the view is of another type.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);

    View viewSource = source;
    // The filter view is found once and serves both the field and the click listener, and castView
    // checks that it is a Button.
    viewSource = Utils.findRequiredView(source, R.id.btnFilter, "field 'filter' and method 'onFilterClick'");
    target.filter = Utils.castView(viewSource, R.id.btnFilter, "field 'filter'", Button.class);
    // Debounced, so taps in quick succession are collapsed into one call to onFilterClick.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFilterClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
    target.tvNoHistory = null;
    target.swipeToRefresh = null;
    target.filter = null;
  }
}
