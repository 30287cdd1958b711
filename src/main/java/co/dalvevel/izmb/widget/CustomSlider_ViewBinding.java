/*
 * ButterKnife binding for CustomSlider. The constructor finds the label container and the slider
 * in the given view, throwing if either is missing or has another type. unbind clears both fields
 * and fails if called a second time.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

public class CustomSlider_ViewBinding implements Unbinder {
  private CustomSlider target;

  public CustomSlider_ViewBinding(CustomSlider target, View source) {
    this.target = target;

    target.labelsLayout = Utils.findRequiredViewAsType(source, R.id.widget_tick_label, "field 'labelsLayout'",
        RelativeLayout.class);
          target.slider = Utils.findRequiredViewAsType(source, R.id.widget_slider, "field 'slider'", DiscreteSlider.class);
  }

  @Override
  public void unbind() {
    CustomSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;
    target.labelsLayout = null;
    target.slider = null;
  }
}
