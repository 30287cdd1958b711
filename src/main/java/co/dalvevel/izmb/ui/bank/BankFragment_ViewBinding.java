/*
 * Fills BankFragment's six view fields from the inflated root by id and type, and clears them
 * again on unbind. Each lookup is required, so a missing view or one of another type fails at
 * binding time with a message naming the field.
 */
package co.dalvevel.izmb.ui.bank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.tabs.TabLayout;

public class BankFragment_ViewBinding implements Unbinder{
  private BankFragment target;

  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    target.tabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.btnAboutUs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BankFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Drops the fragment's view references so it keeps none after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.loginButton = null;
    target.tabs = null;
    target.pager = null;
    target.btnAboutUs = null;
  }
}
