package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ThemeSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ThemeSettingsActivity_ViewBinding(ThemeSettingsActivity target, View view) {
    super(target, view);
    // The base class binds its views first. list must exist as a ListView.
    target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", ListView.class);
  }
}
