/*
 * Binds the error text, fingerprint layout and switch of FingerprintLoginSettingsActivity by id
 * after the base activity's bindings, and sets them back to null on unbind. The layout is bound as
 * a plain View because the activity only changes its visibility.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FingerprintLoginSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FingerprintLoginSettingsActivity target;

  public FingerprintLoginSettingsActivity_ViewBinding(FingerprintLoginSettingsActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view is not a TextView.
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);
    target.fingerprintLayout = Utils.findRequiredView(source, R.id.fingerprintLayout, "field 'fingerprintLayout'");
    target.fingerprintLoginSwitch = Utils.findRequiredViewAsType(source, R.id.swFingerprintLogin, "field 'fingerprintLoginSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    FingerprintLoginSettingsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.errorText = null;
    target.fingerprintLayout = null;
    target.fingerprintLoginSwitch = null;
  }
}
