/*
 * Looks up the three text views of a package row by id and assigns them to the row holder's
 * fields.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PackageOptionsAdapter$InternetPackageViewHolder_ViewBinding implements Unbinder {
  /**
   * The lookups run in the constructor, so the fields are set as soon as the binding is created; a
   * missing id makes findRequiredViewAsType fail.
   */
  public PackageOptionsAdapter$InternetPackageViewHolder_ViewBinding(PackageOptionsAdapter.InternetPackageViewHolder target, View source) {

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'priceTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'durationTextView'", TextView.class);
  }

  // Bound fields are left as they are.
  @Override
  public void unbind() {
  }

}
