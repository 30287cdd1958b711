package co.dalvevel.izmb.ui.more;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    target.pager = Utils.f(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.f(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }
}
