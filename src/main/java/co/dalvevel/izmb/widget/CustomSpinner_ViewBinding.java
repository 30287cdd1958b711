package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Looks up the inner Spinner and ImageView by R.id.spinner and R.id.icon.
 */
public class CustomSpinner_ViewBinding implements Unbinder {
  public CustomSpinner_ViewBinding(CustomSpinner target, View source) {

    target.spinner = Utils.f(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.icon = Utils.f(source, R.id.icon, "field 'icon'", ImageView.class);
  }
}
