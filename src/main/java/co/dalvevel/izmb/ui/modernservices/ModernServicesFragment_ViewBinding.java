/*
 * Binds nine views of the inflated fragment layout to the matching fields of a
 * ModernServicesFragment and clears them again. The constructor resolves each view by id and
 * expected type from the source view, so the fragment can use those fields as soon as
 * ButterKnife.bind returns in onCreateView, and setupViews relies on that. unbind nulls the same
 * nine fields and the stored target, after which code touching those fields gets null.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.WidgetSlider;

public class ModernServicesFragment_ViewBinding implements Unbinder {
  private ModernServicesFragment target;

  public ModernServicesFragment_ViewBinding(ModernServicesFragment target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    // The plain services grid is looked up under the platform id android.R.id.list, not an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
    target.dwList = Utils.findRequiredViewAsType(source, R.id.listDynamicWidgets, "field 'dwList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'errorLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'banner'", WidgetSlider.class);
  }

  @Override
  public void unbind() {
    ModernServicesFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.loginButton = null;
    target.list = null;
    target.btnAboutUs = null;
    target.dwList = null;
    target.progressBar = null;
    target.errorLayout = null;
    target.banner = null;
  }
}
