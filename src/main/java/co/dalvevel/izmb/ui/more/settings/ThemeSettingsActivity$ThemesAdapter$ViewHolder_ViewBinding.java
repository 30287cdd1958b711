/*
 * Binds the three views of a theme row to the holder's fields by their platform ids, casting each
 * to its type. ButterKnife's findRequiredViewAsType throws if a view is missing, naming the field
 * in the message.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding(
      ThemeSettingsActivity.ThemesAdapter.ViewHolder target, View view) {
    target.text = Utils.findRequiredViewAsType(view, android.R.id.text1, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(view, android.R.id.icon, "field 'icon'", ImageView.class);
    target.checked = Utils.findRequiredViewAsType(view, android.R.id.checkbox, "field 'checked'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
