/*
 * Connects BankLoginActivity's fields and click handlers to views found by id in the activity
 * layout. The two text fields are only assigned. The fingerprint, no-login and settings views are
 * stored in fields and get click listeners, while the btnLogin view gets only a listener for
 * onLoginClick. Each listener is a DebouncingOnClickListener, which ignores a click that comes
 * before an earlier one has finished its frame, so a double tap does not start two logins or open
 * two dialogs.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class BankLoginActivity_ViewBinding implements Unbinder {
    private BankLoginActivity target;

    public BankLoginActivity_ViewBinding(BankLoginActivity target, View source) {
        this.target = target;
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'usernameText'", EditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'passwordText'",
                TextInputEditText.class);
        // One lookup serves both the field and the listener, and the description names both, so a
        // missing view's error says what depended on it.
        View view = Utils.findRequiredView(source, R.id.btnFingerprintLogin,
                "field 'fingerprintLoginButton' and method 'onFingerprintLoginClick'");
        // castView checks that the found view is a Button and throws with the field name if not.
        target.fingerprintLoginButton = Utils.castView(view, R.id.btnFingerprintLogin,
                "field 'fingerprintLoginButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFingerprintLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNoLoginServices,
                "field 'noLoginServicesButton' and method 'onNoLoginClick'");
        target.noLoginServicesButton = Utils.castView(view, R.id.btnNoLoginServices,
                "field 'noLoginServicesButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.goToSetting,
                "field 'setting' and method 'onGoToSettingClick'");
        target.setting = Utils.castView(view, R.id.goToSetting,
                "field 'setting'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToSettingClick();
            }
        });
        // The login button has no field, so only its listener is set and unbind has nothing to
        // clear for it.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        BankLoginActivity target = this.target;
        // unbind may run once; the target is cleared before the fields, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.usernameText = null;
        target.passwordText = null;
        target.fingerprintLoginButton = null;
        target.noLoginServicesButton = null;
        target.setting = null;
    }
}
