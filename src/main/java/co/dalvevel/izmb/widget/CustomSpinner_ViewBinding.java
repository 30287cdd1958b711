/*
 * ButterKnife binding for CustomSpinner. It looks up the spinner and the icon and throws if either
 * id is absent or has the wrong type. unbind nulls both fields and rejects a second call.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CustomSpinner_ViewBinding implements Unbinder {
  private CustomSpinner target;

  public CustomSpinner_ViewBinding(CustomSpinner target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.spinner = null;
    target.icon = null;
  }
}
