/*
 * Binds the sim type row's single text view, found by the platform text1 id, to its holder's field
 * when the binding is constructed.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageOptionsAdapter$SimTypeViewHolder_ViewBinding implements Unbinder {
  public PackageOptionsAdapter$SimTypeViewHolder_ViewBinding(PackageOptionsAdapter.SimTypeViewHolder target, View source) {

    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  // Bound fields are left as they are.
  @Override
  public void unbind() {
  }

}
