/*
 * Wires ChangePasswordDialog to its layout. It assigns the three password fields by id and sets
 * listeners on button1 and button2 that call onAcceptClick and onCancelClick. Each lookup throws
 * if the view is absent or has the wrong type. The listeners extend DebouncingOnClickListener,
 * which ignores further clicks until a reset posted to the main thread runs, so a fast double tap
 * on accept calls onAcceptClick once.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
    public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'passwordText'", TextInputEditText.class);
        target.newPasswordText = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'newPasswordText'", TextInputEditText.class);
        target.repeatNewPasswordText = Utils.findRequiredViewAsType(source, R.id.etRepeatNewPassword, "field 'repeatNewPasswordText'", TextInputEditText.class);

        Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'").setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });

        Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    /**
     * Nothing is cleared here, so the dialog's fields keep their view references after unbind.
     */
    @Override
    public void unbind() {

    }
}
