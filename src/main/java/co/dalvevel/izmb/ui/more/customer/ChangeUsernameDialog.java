/*
 * A bottom sheet that collects a new username and the current password and passes both to its host
 * when the user accepts. onAttach gets the listener by casting the Context. If the host does not
 * implement UsernameChangeListener, the cast failure is only printed, listener stays null, and
 * accept then just closes the sheet. The entered values are not checked.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangeUsernameDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private UsernameChangeListener listener;

    @BindView(R.id.etUsername)
    EditText usernameText;

    @BindView(R.id.etPassword)
    TextInputEditText passwordText;


    public static ChangeUsernameDialog newInstance() {
        Bundle args = new Bundle();
        ChangeUsernameDialog fragment = new ChangeUsernameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // This only works if the Context given to onAttach implements UsernameChangeListener.
            listener = (UsernameChangeListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only calls the superclass; the field contents are not written to the Bundle here.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_change_username, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    @OnClick(android.R.id.button1)
    public void onAcceptClick() {
        // Sends both strings as entered, even empty ones, and then always dismisses.
        if (listener != null) {
            listener.onUsernameChange(usernameText.getText().toString(), passwordText.getText().toString());
        }
        dismiss();
    }

    @OnClick(android.R.id.button2)
    public void onCancelClick() {
        dismiss();
    }

    public interface UsernameChangeListener {
        void onUsernameChange(String newUsername, String password);
    }
}
