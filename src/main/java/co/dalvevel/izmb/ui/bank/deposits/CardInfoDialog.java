/*
 * Bottom-sheet dialog that collects a card's CVV2, expiration and internet password for the card
 * number given in its arguments. onCreateView reads the number and action type, looks the card up
 * through the activity-scoped DepositsViewModel to prefill the expiration, and sets up the
 * optional live-password button. setupDialog inflates the layout from getLayoutId and binds the
 * views. The live-password button requests a one-time password for the entered card data. Accept
 * validates the inputs, dismisses and passes them to the confirm listener, while reject dismisses
 * and calls the dismiss listener.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.di.Injectable;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.InfoDialog;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public class CardInfoDialog extends BottomSheetDialogFragment implements Injectable {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseHandler;

    /**
     * Card number from the arguments; it is also written to saved state.
     */
    protected String pan;
    /**
     * Held only on this instance, not in the arguments or saved state; notifyConfirmed skips the
     * call when it is null.
     */
    protected OnCardConfirmListener listener;
    /**
     * Request type for the one-time password; BLOCK hides the live-password button.
     */
    protected CardOTPPasswordType actionType;
    protected DepositsViewModel viewModel;
    protected DialogInterface.OnDismissListener dismissListener;
    private ProgressDialog progressDialog;

    @BindView(R.id.tvPan)
    protected TextView panText;
    @BindView(R.id.etCVV2)
    protected TextInputEditText cvv2Text;
    @BindView(R.id.etExpirationYear)
    protected EditText expirationYearText;
    @BindView(R.id.etExpirationMonth)
    protected EditText expirationMonthText;
    @BindView(R.id.etPassword)
    protected TextInputEditText passwordText;

    @BindView(R.id.btnLivePassword)
    protected Button livePassButton;

    /**
     * All three expiration views open the same picker, seeded with the current date, which reports
     * back through setExpiration. Focus moves to the password field right away, not after a date
     * is picked.
     */
    @OnClick({R.id.etExpirationYear, R.id.etExpirationMonth, R.id.expirationSection})
    protected void onExpirationSectionClick(View view) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialogFragment.newInstanceFromCalendar(
                getString(R.string.select_expiration_date), calendar, false, date -> setExpiration(date))
                .show(getFragmentManager(), "date");

        passwordText.requestFocus();
    }

    /**
     * Expects year and month separated by "/". The year loses its first two characters, so a
     * four-digit year leaves two, and the month is kept as given. The two fields then join into
     * the four characters the validators require only when the month has two digits. Text without
     * "/" throws on parts[1].
     */
    private void setExpiration(@NonNull String date) {
        String[] parts = date.split("/");
        expirationYearText.setText(parts[0].substring(2));
        expirationMonthText.setText(parts[1]);
    }

    public CardInfoDialog() {
    }

    /**
     * Card number and action go into the arguments so they survive recreation; the action is
     * stored by enum name and read back with valueOf.
     */
    public static CardInfoDialog newInstance(String pan, CardOTPPasswordType actionType, OnCardConfirmListener listener) {
        CardInfoDialog fragment = new CardInfoDialog();
        Bundle args = new Bundle();
        args.putString("PAN", pan);
        args.putString("Action", actionType.name());
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Same as above, plus a dismiss listener that only onReject calls.
     */
    public static CardInfoDialog newInstance(String pan, CardOTPPasswordType actionType, OnCardConfirmListener listener, DialogInterface.OnDismissListener dismissListener) {
        CardInfoDialog fragment = new CardInfoDialog();
        Bundle args = new Bundle();
        args.putString("PAN", pan);
        args.putString("Action", actionType.name());
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.dismissListener = dismissListener;
        return fragment;
    }

    /**
     * Requests a one-time password without needing the password field. It checks that CVV2 is
     * non-empty, then that year plus month is non-empty and exactly four characters, showing the
     * first failing message and stopping. For example, year "27" with month "3" gives three
     * characters and fails. On success it shows the wait dialog until handleOtpResponse dismisses
     * it.
     */
    private void submitOtp(CardOTPPasswordType type) {
        String cvv2 = cvv2Text.getText() != null ? cvv2Text.getText().toString() : null;
        String expireDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();

        if (cvv2 == null || cvv2.isEmpty()) {
            new MessageDialog(requireContext(), getString(R.string.err_empty_cvv2));
            return;
        }

        if (expireDate.isEmpty()) {
            new MessageDialog(requireContext(), getString(R.string.err_empty_exp_date));
            return;
        }

        if (expireDate.length() != 4) {
            new MessageDialog(requireContext(), getString(R.string.err_invalid_expiration_date));
            return;
        }

        progressDialog.show();
        viewModel.requestCardOtp(pan, expireDate, cvv2, type)
                .observe(this, this::handleOtpResponse);
    }

    /**
     * IN_PROGRESS emissions are skipped; otherwise the wait dialog closes and the response goes to
     * the handler with showPasswordSent as its callback.
     */
    private void handleOtpResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            responseHandler.handleResponse(requireContext(),
                    this::showPasswordSent, response);
        }
    }

    /**
     * Shows a fixed confirmation message and moves focus to the password field.
     */
    private void showPasswordSent(LiveResponse response) {
        InfoDialog.newInstance("درخواست رمز پویا با موفقیت ثبت شد")
                .show(requireActivity().getSupportFragmentManager(), null);
        passwordText.requestFocus();
    }

    /**
     * Runs when the card lookup emits, and the card may be null. A stored expiration is used only
     * when it is exactly four characters: the first two go to the year and the last two to the
     * month, the same order the fields are joined in.
     */
    private void showCardInfo(BankCard card) {
        panText.setText(getString(R.string.pan_desc, StringUtils.insertEvery(pan, 4, '-')));

        String expireDate = card != null ? card.getExpirationDate() : null;
        if (expireDate != null && expireDate.length() == 4) {
            expirationYearText.setText(expireDate.substring(0, 2));
            expirationMonthText.setText(expireDate.substring(2, 4));
        }
    }

    private void onLivePasswordClick(View view) {
        submitOtp(actionType);
    }

    /**
     * The expiration is passed as year then month, matching what the validators checked.
     */
    protected void notifyConfirmed() {
        if (listener != null) {
            listener.onConfirm(
                    pan,
                    expirationYearText.getText().toString() + expirationMonthText.getText().toString(),
                    cvv2Text.getText().toString(),
                    passwordText.getText().toString());
        }
    }

    /**
     * Runs the same checks in the same order as submitOtp, plus a non-empty password. It returns
     * false after showing the first failing message.
     */
    protected boolean validateInputs() {
        String cvv2 = cvv2Text.getText().toString();
        String expireDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();
        String password = passwordText.getText().toString();

        if (cvv2.isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_empty_cvv2));
            return false;
        }

        if (expireDate.isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_empty_exp_date));
            return false;
        }

        if (expireDate.length() != 4) {
            new MessageDialog(getContext(), getString(R.string.err_invalid_expiration_date));
            return false;
        }

        if (password.isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_empty_internet_password));
            return false;
        }

        return true;
    }

    /**
     * Arguments are read after saved state and override it whenever present; a missing action
     * defaults to BALANCE_REQUEST. Only the card number is saved, so without arguments the action
     * is always that default. The view returned is the superclass's, because the content comes
     * from setupDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pan = savedInstanceState.getString("PAN");
            actionType = savedInstanceState.getString("Action") != null ?
                    CardOTPPasswordType.valueOf(savedInstanceState.getString("Action")) :
                    CardOTPPasswordType.BALANCE_REQUEST;
        }
        Bundle args = getArguments();
        if (args != null) {
            pan = args.getString("PAN");
            actionType = args.getString("Action") != null ?
                    CardOTPPasswordType.valueOf(args.getString("Action")) :
                    CardOTPPasswordType.BALANCE_REQUEST;
        }

        viewModel = ViewModelProviders.of(getActivity(),
                viewModelFactory).get(DepositsViewModel.class);
        // The card is looked up by the number read above, so it must run after the arguments are
        // read.
        viewModel.getCardByNumber(pan)
                .observe(this, this::showCardInfo);

        progressDialog = ViewUtils.createFontProgressDialog(requireContext(), false, getString(R.string.please_wait));
        // The button may be absent from the layout, as its optional binding allows, so it is
        // configured only when present.
        if (livePassButton != null) {
            livePassButton.setOnClickListener(this::onLivePasswordClick);
            livePassButton.setVisibility(actionType == CardOTPPasswordType.BLOCK ?
                    View.GONE : View.VISIBLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PAN", pan);
    }

    /**
     * Binding against the dialog after setContentView fills the view fields, and onCreateView
     * reads livePassButton only after this has run. getLayoutId lets a subclass supply another
     * layout with the same ids.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), getLayoutId(), null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Hides the keyboard first. Invalid input leaves the dialog open; valid input dismisses it and
     * then notifies the listener.
     */
    @OnClick(android.R.id.button1)
    protected void onAccept(View view) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        if (!validateInputs()) return;
        dismiss();
        notifyConfirmed();
    }

    /**
     * The dismiss listener receives null instead of a dialog interface.
     */
    @OnClick(android.R.id.button2)
    protected void onReject(View view) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    /**
     * Hook for subclasses, together with the protected validateInputs and notifyConfirmed.
     */
    protected int getLayoutId() {
        return R.layout.dialog_card_info;
    }

    /**
     * expirationDate holds the year's last two digits followed by the month, as typed.
     */
    public interface OnCardConfirmListener {
        void onConfirm(String pan, String expirationDate, String cvv2, String internetPassword);
    }
}
