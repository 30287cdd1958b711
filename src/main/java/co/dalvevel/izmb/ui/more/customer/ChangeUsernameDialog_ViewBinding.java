/*
 * Assigns ChangeUsernameDialog's username and password fields from the bound view. It routes
 * button1 to onAcceptClick and button2 to onCancelClick through DebouncingOnClickListener. A
 * missing view or a wrong type makes the lookup throw, and unbind leaves every reference in place.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangeUsernameDialog_ViewBinding implements Unbinder {
    public ChangeUsernameDialog_ViewBinding(final ChangeUsernameDialog target, View source) {
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'usernameText'", EditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'passwordText'", TextInputEditText.class);

        // Because the listener is debounced, a quick double tap on accept reports the username
        // change only once.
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

    @Override
    public void unbind() {

    }
}
