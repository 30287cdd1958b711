/*
 * Binds the option list view by id and clears it on unbind, on top of the base activity bindings.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SelectPackageOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPackageOptionsActivity target;


  public SelectPackageOptionsActivity_ViewBinding(SelectPackageOptionsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws. Otherwise this field is cleared first, then super.unbind clears the
    // base class fields.
    SelectPackageOptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;

    super.unbind();
  }
}
