package co.dalvevel.izmb.ui.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
  }
}
