/*
 * Looks up the required ListView by android.R.id.list and stores it in the activity after the base
 * class binds its own views; unbind clears the field once.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ThemeSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ThemeSettingsActivity target;

  public ThemeSettingsActivity_ViewBinding(ThemeSettingsActivity target, View view) {
    super(target, view);
    this.target = target;
    target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ThemeSettingsActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
  }
}
