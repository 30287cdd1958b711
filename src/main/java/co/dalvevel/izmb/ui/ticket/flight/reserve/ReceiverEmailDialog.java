/*
 * Collects a mobile number and an optional e-mail address in a bottom sheet. Submitting checks the
 * mobile first and the e-mail second, shows a MessageDialog for the first failure and keeps the
 * sheet open. Only when both checks pass are the values handed to the listener and the sheet
 * dismissed, while cancel simply dismisses it.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReceiverEmailDialog extends BottomSheetDialogFragment {
    @BindView(R.id.etMyMobile)
    EditText etMobile;
    @BindView(R.id.etMyEmail)
    EditText etEmail;
    private OnEmailSubmitListener listener;

    public static ReceiverEmailDialog newInstance(OnEmailSubmitListener listener) {
        ReceiverEmailDialog dialog = new ReceiverEmailDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    private void initViews() {
    }

    // an empty e-mail is accepted
    private boolean isValidEmail(String email) {
        // Non-empty input must match the platform's e-mail pattern as a whole string.
        return TextUtils.isEmpty(email) || Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts exactly 11 characters starting with one of the five listed prefixes. So
     * "09120000000" passes, while a ten-character number or one starting with "094" fails.
     */
    private boolean isValidMobile(String mobile) {
        return !mobile.isEmpty()
                && mobile.length() == 11
                && (mobile.startsWith("090") || mobile.startsWith("091") || mobile.startsWith("092") || mobile.startsWith("093") || mobile.startsWith("099"));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_receiver_email, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding runs after setContentView, so the dialog's content already holds the fields and
        // buttons that ButterKnife looks up.
        ButterKnife.bind(this, dialog);
        initViews();
    }

    @OnClick
    protected void onCancelClick(View v) {
        dismiss();
    }

    @OnClick
    protected void onSubmitClick(View v) {
        String mobile = etMobile.getText().toString();
        String email = etEmail.getText().toString();
        // Because the mobile is checked first, a form with both fields invalid shows only the
        // mobile error.
        if (!isValidMobile(mobile)) {
            new MessageDialog(getActivity(), getString(R.string.err_invalid_mobile));
            return;
        }
        if (!isValidEmail(email)) {
            new MessageDialog(getActivity(), getString(R.string.err_invalid_email));
            return;
        }
        // A rebuilt sheet has lost the listener; its host fragment takes the contact then.
        if (listener == null) {
            listener = (OnEmailSubmitListener) getParentFragment();
        }
        listener.onSubmit(mobile, email);
        dismiss();
    }

    public interface OnEmailSubmitListener {
        void onSubmit(String mobile, String email);
    }
}
