/*
 * ButterKnife binding for HorizontalProgressDialog. The constructor assigns the message label, the
 * percentage label and the progress bar from the dialog's view, throwing if any of them is missing
 * or mistyped. unbind nulls all three fields and fails if called again.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class HorizontalProgressDialog_ViewBinding implements Unbinder {
  private HorizontalProgressDialog target;

  public HorizontalProgressDialog_ViewBinding(HorizontalProgressDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HorizontalProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields, so this binding keeps no reference to the dialog.
    this.target = null;
    target.tvMessage = null;
    target.tvProgress = null;
    target.progressBar = null;
  }
}
