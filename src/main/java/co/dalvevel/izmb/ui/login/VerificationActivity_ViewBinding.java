/*
 * Connects five views of an inflated layout to the matching fields of a VerificationActivity and
 * clears them again. The constructor looks each view up by id and expected type from the source
 * view. unbind nulls the same five fields and the stored target, so those views can no longer be
 * reached through the activity.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;
    target.verificationCodeText = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'verificationCodeText'", EditText.class);
    target.reagentNumberText = Utils.findRequiredViewAsType(source, R.id.etReagentPhoneNumber, "field 'reagentNumberText'", EditText.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'verifyButton'", Button.class);
    target.verificationDescriptionText = Utils.findRequiredViewAsType(source, R.id.tvVerificationDescription, "field 'verificationDescriptionText'", TextView.class);
    target.sendAgainText = Utils.findRequiredViewAsType(source, R.id.tvSendAgain, "field 'sendAgainText'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.verificationCodeText = null;
    target.reagentNumberText = null;
    target.verifyButton = null;
    target.verificationDescriptionText = null;
    target.sendAgainText = null;
  }
}
