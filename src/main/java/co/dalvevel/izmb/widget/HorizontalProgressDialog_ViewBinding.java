package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the message text, percentage text and bar from R.id.tvMessage, R.id.tvProgress and
 * R.id.progress.
 */
public class HorizontalProgressDialog_ViewBinding implements Unbinder {
  public HorizontalProgressDialog_ViewBinding(HorizontalProgressDialog target, View source) {

    target.tvMessage = Utils.f(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvProgress = Utils.f(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.f(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }
}
