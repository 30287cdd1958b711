/*
 * Connects the more screen's fragment to its layout. The constructor looks up each view by id
 * inside source and stores it in the fragment's fields, and unbind() later sets every one of those
 * fields back to null. The binding has to be built after the layout exists, and unbind() can run
 * only once.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    // The list is found by the platform id android.R.id.list, not by an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'usernameText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'scoreText'", TextView.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'mobileText'", TextView.class);
    target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.loginButton = null;
    target.list = null;
    target.usernameText = null;
    target.scoreText = null;
    target.mobileText = null;
    target.btnAboutUs = null;
  }
}
