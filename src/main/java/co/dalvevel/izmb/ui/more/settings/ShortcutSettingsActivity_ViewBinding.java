/*
 * Binds the ListView of ShortcutSettingsActivity and wires the reset button to onResetClick. It
 * uses a DebouncingOnClickListener, so a quick second tap does not run the reset again. unbind
 * sets only the list back to null.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ShortcutSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortcutSettingsActivity target;

  /**
   * The ListView is found under the platform id android.R.id.list, not an app id.
   */
  public ShortcutSettingsActivity_ViewBinding(ShortcutSettingsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);

    View view;
    // The error message names onResetClick, the method that needs this view, if the layout lacks
    // the button.
    view = Utils.findRequiredView(source, R.id.btnResetToDefaults, "method 'onResetClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShortcutSettingsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
  }
}
