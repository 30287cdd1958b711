package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Title and time use the platform text1 and text2 ids.
 */
public class NewsViewHolder_ViewBinding implements Unbinder {
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    target.titleText = Utils.f(source, android.R.id.text1, "field 'titleText'", TextView.class);
    target.timeText = Utils.f(source, android.R.id.text2, "field 'timeText'", TextView.class);
  }

}
