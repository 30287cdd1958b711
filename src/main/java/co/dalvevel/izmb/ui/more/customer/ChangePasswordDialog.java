/*
 * A bottom sheet that asks for the current password and the new one twice, checks the new one, and
 * passes both to a PasswordChangeListener. newInstance stores the listener in a field, not in the
 * arguments Bundle. setupDialog inflates the layout and binds the fields, so the click handlers
 * can only read the fields after it has run.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private PasswordChangeListener listener;

    @BindView(R.id.etPassword)
    TextInputEditText passwordText;

    @BindView(R.id.etNewPassword)
    TextInputEditText newPasswordText;

    @BindView(R.id.etRepeatNewPassword)
    TextInputEditText repeatNewPasswordText;


    public static ChangePasswordDialog newInstance(PasswordChangeListener listener) {
        Bundle args = new Bundle();
        ChangePasswordDialog fragment = new ChangePasswordDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_change_password, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog because setupDialog puts the content view straight on it.
        ButterKnife.bind(this, dialog);
    }

    @OnClick(android.R.id.button1)
    public void onAcceptClick() {
        // With no listener, no checks run and the sheet just closes.
        if (listener != null) {
            String newPassword = newPasswordText.getText().toString();
            // The match check runs before the length check, so mismatched entries report the
            // mismatch even when they are too short as well.
            if (!newPassword.equals(repeatNewPasswordText.getText().toString())) {
                // On any error the message is shown and the method returns before dismiss, so the
                // sheet stays open for correction.
                new MessageDialog(getContext(), getString(R.string.err_passwords_not_identical));
                return;
            }
            // Only lengths 8 to 15 pass: 7 or less and 16 or more are rejected. For example, an
            // 8-character password passes and a 16-character one fails.
            if (newPassword.length() <= 7 || newPassword.length() >= 16) {
                new MessageDialog(getContext(), getString(R.string.err_password_wrong_length));
                return;
            }
            listener.onPasswordChange(passwordText.getText().toString(), newPassword);
        }
        dismiss();
    }

    @OnClick(android.R.id.button2)
    public void onCancelClick() {
        dismiss();
    }

    public interface PasswordChangeListener {

        void onPasswordChange(String currentPassword, String newPassword);
    }
}
