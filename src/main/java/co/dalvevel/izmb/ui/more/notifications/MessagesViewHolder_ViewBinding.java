/*
 * Connects a MessagesViewHolder to the views of its row. The constructor fills the text, button
 * and section fields, and unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class MessagesViewHolder_ViewBinding implements Unbinder {
  private MessagesViewHolder target;

  public MessagesViewHolder_ViewBinding(MessagesViewHolder target, View source) {
    this.target = target;
    // Each typed lookup throws if the id is missing from source or the view is not of the stated
    // class.
    target.header = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'header'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'moreText'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // The share button and the more section are kept as plain View, so no type check is made for
    // them.
    target.btnShare = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.moreSection = Utils.findRequiredView(source, R.id.moreSection, "field 'moreSection'");
  }

  @Override
  public void unbind() {
    MessagesViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.header = null;
    target.message = null;
    target.date = null;
    target.moreText = null;
    target.btnMore = null;
    target.btnShare = null;
    target.moreSection = null;
  }
}
