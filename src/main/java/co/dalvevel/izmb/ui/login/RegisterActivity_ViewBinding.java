package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Fills the mobile number field and register button from the layout; ButterKnife.bind in
     * onCreate runs this before any listener is set.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        target.mobileNumberText = Utils.f(source, R.id.etMobileNumber, "field 'mobileNumberText'", EditText.class);
        target.registerButton = Utils.f(source, R.id.btnRegister, "field 'registerButton'", Button.class);
    }
}
