/*
 * Binds the help screen's single button by id into its field, on top of what the base activity
 * binding sets, and clears it on unbind before the base does. Unbinding twice throws, because the
 * target is already null.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class KYCHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KYCHelpActivity target;


  public KYCHelpActivity_ViewBinding(KYCHelpActivity target, View source) {
    super(target, source);
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    KYCHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.button = null;

    super.unbind();
  }
}
