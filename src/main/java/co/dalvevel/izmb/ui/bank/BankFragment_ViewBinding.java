package co.dalvevel.izmb.ui.bank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Fills each field from source by view id. The class argument names the type its field expects, so
 * the layout must hold views of these types under these six ids.
 */
public class BankFragment_ViewBinding implements Unbinder{
  public BankFragment_ViewBinding(BankFragment target, View source) {
    target.toolbar = butterknife.internal.Utils.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = butterknife.internal.Utils.f(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = butterknife.internal.Utils.f(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    target.tabs = butterknife.internal.Utils.f(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = butterknife.internal.Utils.f(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.btnAboutUs = butterknife.internal.Utils.f(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
  }
}
