/*
 * Binds the visibility checkbox, R.id.cbVisibility, into the holder; findRequiredViewAsType throws
 * if it is missing. unbind clears nothing.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ShortcutViewHolder_ViewBinding implements Unbinder {
  public ShortcutViewHolder_ViewBinding(ShortcutViewHolder target, View view) {
    target.visibilityBox = Utils.findRequiredViewAsType(view, R.id.cbVisibility, "field 'visibilityBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
