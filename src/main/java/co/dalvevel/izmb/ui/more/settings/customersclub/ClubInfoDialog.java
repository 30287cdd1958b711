/*
 * Bottom-sheet form asking for a CIF, username and password for the customers club, reporting a
 * true or false outcome to a host that implements ResultListener. setupDialog inflates the layout,
 * binds the fields and then prefills the CIF from the fragment arguments. Submit checks that all
 * fields are filled, shows a progress dialog and observes the integer result of
 * settingsViewModel.countItems. Cancel, back key, outside touch and a failed result each report
 * false; only a result of 0 reports true.
 */
package co.dalvevel.izmb.ui.more.settings.customersclub;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TextInputEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Injectable;
import co.dalvevel.izmb.ui.more.settings.SettingsViewModel;
import co.dalvevel.izmb.util.PermissionIntents;
import co.dalvevel.izmb.widget.MessageDialog;

public class ClubInfoDialog extends BottomSheetDialogFragment implements Injectable {

    @BindView(R.id.etCif)
    EditText cif;
    @BindView(R.id.etUsername)
    EditText username;
    @BindView(R.id.etPassword)
    TextInputEditText password;

    SettingsViewModel settingsViewModel;

    private ClubInfoDialog.ResultListener resultListener;

    // 0 means success, 4 means wrong credentials
    private void handleLoginResult(ProgressDialog progressDialog, Integer isAuthed) {
        progressDialog.dismiss();
        if (isAuthed != null) {
            if (isAuthed == 0) {
                resultListener.onResult(true);
                f();
            } else {
                // Any nonzero code other than 4, such as 1, shows the generic service-unavailable
                // message; both failure paths report false.
                if (isAuthed == 4) {
                    new MessageDialog(q(), getString(R.string.err_wrong_username_password));
                } else
                    new MessageDialog(q(), getString(R.string.service_unavailable_error));
                resultListener.onResult(false);
                f();
            }
        }
    }

    /**
     * Back reports false, dismisses and returns true so the event is consumed; any other key
     * returns false and gets default handling.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultListener.onResult(false);
            dialog.dismiss();
            return true;
        }
        return false;
    }

    private void setupViews() {
        // When the arguments carry a CIF, the field is filled and locked so the user cannot change
        // it.
        String clubCif = getArguments().getString("ClubCif");
        if (clubCif != null) {
            cif.setText(clubCif);
            cif.setEnabled(false);
        }
        // The key listener is attached only when a dialog exists.
        if (getDialog() != null)
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("InflateParams")
        View contentView = View.inflate(o(), R.layout.dialog_club_info, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding must come before setupViews, which reads the cif field.
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // When the host context does not implement ResultListener, the cast failure is printed
            // and the listener stays unset.
            resultListener = (ResultListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void cancel() {
        resultListener.onResult(false);
        f();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        resultListener.onResult(false);
    }

    @OnClick
    void submit() {
        String clubCif = cif.getText().toString();
        String clubUsername = username.getText().toString();
        String clubPassword = password.getText().toString();

        // Any empty field, e.g. a blank password, shows a message and returns before any request
        // or progress dialog.
        if (clubCif.isEmpty() || clubUsername.isEmpty() || clubPassword.isEmpty()) {
            new MessageDialog(q(), getString(R.string.err_fill_all_fields));
            return;
        }

        ProgressDialog progressDialog = PermissionIntents.createProgressDialog(q(), false, getString(R.string.please_wait));
        progressDialog.show();
        // Only the username and password are sent; the CIF is checked for emptiness alone.
        // Observing with this fragment as owner ties delivery of the result to the fragment's
        // lifecycle.
        settingsViewModel.countItems(clubUsername, clubPassword).observe(this, isAuthed -> handleLoginResult(progressDialog, isAuthed));
    }

    public interface ResultListener {
        void onResult(boolean success);
    }
}
