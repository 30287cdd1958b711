package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.c;

import co.dalvevel.izmb.R;

/**
 * Each id must match the layout and the field's type; list uses the platform id android.R.id.list
 * rather than an app id.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    target.toolbar = c.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = c.f(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = c.f(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    target.list = c.f(source, android.R.id.list, "field 'list'", ListView.class);
    target.usernameText = c.f(source, R.id.tvUsername, "field 'usernameText'", TextView.class);
    target.scoreText = c.f(source, R.id.tvScore, "field 'scoreText'", TextView.class);
    target.mobileText = c.f(source, R.id.tvMobile, "field 'mobileText'", TextView.class);
    target.btnAboutUs = c.f(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
  }
}
