/*
 * Connects a NewsViewHolder to its two text views through the platform text1 and text2 ids, and
 * clears both fields in unbind.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleText = null;
    target.timeText = null;
  }
}
