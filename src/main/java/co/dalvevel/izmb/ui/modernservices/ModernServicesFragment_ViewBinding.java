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

/**
 * Binds nine widgets onto the fragment's fields by id. list uses the platform id
 * android.R.id.list; the rest come from the app's R. Each label must track its field name, and the
 * ivBanner view must be a WidgetSlider.
 */
public class ModernServicesFragment_ViewBinding implements Unbinder {
  public ModernServicesFragment_ViewBinding(ModernServicesFragment target, View source) {
    target.toolbar = Utils.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.f(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loginButton = Utils.f(source, R.id.btnActionLogin, "field 'loginButton'", TextView.class);
    target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.btnAboutUs = Utils.f(source, R.id.btnAboutUs, "field 'btnAboutUs'", ImageButton.class);
    target.dwList = Utils.f(source, R.id.listDynamicWidgets, "field 'dwList'", RecyclerView.class);
    target.progressBar = Utils.f(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.errorLayout = Utils.f(source, R.id.layoutError, "field 'errorLayout'", LinearLayout.class);
    target.banner = Utils.f(source, R.id.ivBanner, "field 'banner'", WidgetSlider.class);
  }
}
