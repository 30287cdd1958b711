package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

/**
 * Title and time use the platform text1 and text2 ids.
 */
public class NewsViewHolder_ViewBinding implements Unbinder {
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    target.titleText = c.f(source, android.R.id.text1, "field 'titleText'", TextView.class);
    target.timeText = c.f(source, android.R.id.text2, "field 'timeText'", TextView.class);
  }

}
