package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * btnShare and moreSection are bound as plain Views. The other fields must match TextView or
 * ImageButton in item_messages.
 */
public class MessagesViewHolder_ViewBinding implements Unbinder {
  public MessagesViewHolder_ViewBinding(MessagesViewHolder target, View source) {
    target.header = Utils.f(source, R.id.tvHeader, "field 'header'", TextView.class);
    target.message = Utils.f(source, R.id.tvMessage, "field 'message'", TextView.class);
    target.date = Utils.f(source, R.id.tvDate, "field 'date'", TextView.class);
    target.moreText = Utils.f(source, R.id.tvMore, "field 'moreText'", TextView.class);
    target.btnMore = Utils.f(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    target.btnShare = Utils.e(source, R.id.btnShare, "field 'btnShare'");
    target.moreSection = Utils.e(source, R.id.moreSection, "field 'moreSection'");
  }

}
