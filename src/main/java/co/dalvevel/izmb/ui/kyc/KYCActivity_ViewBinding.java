/*
 * Adds the navHost container to the base activity's binding. It sets the field after the base has
 * bound its own views and clears it before the base unbinds. A second unbind throws because the
 * target is already null.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class KYCActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KYCActivity target;


  public KYCActivity_ViewBinding(KYCActivity target, View source) {
    super(target, source);
    this.target = target;

    target.navHost = Utils.findRequiredViewAsType(source, R.id.navHost, "field 'navHost'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    KYCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.navHost = null;

    super.unbind();
  }
}
