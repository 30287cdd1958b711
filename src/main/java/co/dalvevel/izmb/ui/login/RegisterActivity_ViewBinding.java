/*
 * Fills RegisterActivity's mobileNumberText and registerButton from the activity layout, and
 * unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;


    /**
     * Each lookup throws when its id is missing or the view has the wrong type, so
     * activity_register must contain both views.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        target.mobileNumberText = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'mobileNumberText'", EditText.class);
        target.registerButton = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'registerButton'", Button.class);
    }

    /**
     * Calling unbind a second time throws, since target is cleared on the first call.
     */
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mobileNumberText = null;
        target.registerButton = null;
    }
}
