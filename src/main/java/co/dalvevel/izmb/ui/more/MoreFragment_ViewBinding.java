package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Each id must match the layout and the field's type; list uses the platform id android.R.id.list
 * rather than an app id.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    target.toolbar = Utils.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.f(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.f(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    target.list = Utils.f(source, android.R.id.list, "field 'list'", ListView.class);
    target.usernameText = Utils.f(source, R.id.tvUsername, "field 'usernameText'", TextView.class);
    target.scoreText = Utils.f(source, R.id.tvScore, "field 'scoreText'", TextView.class);
    target.mobileText = Utils.f(source, R.id.tvMobile, "field 'mobileText'", TextView.class);
    target.btnAboutUs = Utils.f(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
  }
}
