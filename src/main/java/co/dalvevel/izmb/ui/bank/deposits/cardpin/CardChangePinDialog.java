/*
 * Collects a card's current details plus a new PIN typed twice, checks them, and passes everything
 * to a listener supplied by the caller. The dialog overrides validateInputs, notifyConfirmed and
 * getLayoutId of CardInfoDialog, and adds two new-PIN fields from its own layout. Validation runs
 * the base checks first and then the new-PIN rules, stopping at the first one that fails.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardpin;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.textfield.TextInputEditText;

public class CardChangePinDialog extends CardInfoDialog {

    @BindView(R.id.etNewPin)
    TextInputEditText newPinText;

    @BindView(R.id.etNewPinRepeat)
    TextInputEditText newPinRepeatText;

    protected OnChangePinListener changePinListener;

    public interface OnChangePinListener {
        void onSubmit(String pan, String expiration, String cvv2, String password, String cardNewPin);
    }

    /**
     * Only the PAN goes into the arguments Bundle, under the key PAN. The listener is kept only in
     * the field.
     */
    public static CardChangePinDialog newInstance(String pan, OnChangePinListener listener) {

        CardChangePinDialog dialog = new CardChangePinDialog();

        Bundle args = new Bundle();
        args.putString("PAN", pan);
        dialog.setArguments(args);

        dialog.changePinListener = listener;
        return dialog;
    }

    @Override
    protected void notifyConfirmed() {
        if (changePinListener != null) {
            // Expiration is the year text followed by the month text, so year 03 and month 11 give
            // 0311. With no listener set, nothing is sent.
            changePinListener.onSubmit(pan, expirationYearText.getText().toString() + expirationMonthText.getText().toString(), cvv2Text.getText().toString(), passwordText.getText().toString(), newPinText.getText().toString());
        }
    }

    @Override
    protected boolean validateInputs() {
        // The base checks must pass first. The new-PIN checks below run in order, and the first
        // failure shows its message dialog and returns false. For example, a PIN of 1234 stops at
        // the length check even if the repeat field is empty.
        if (super.validateInputs()) {

            String newPin = newPinText.getText().toString();
            String newPinRepeat = newPinRepeatText.getText().toString();
            String password = passwordText.getText().toString();

            if (TextUtils.isEmpty(newPin)) {
                new MessageDialog(getContext(), getString(R.string.err_empty_new_pin));
                return false;
            }

            if (newPin.length() < 5) {
                new MessageDialog(getContext(), getString(R.string.err_pin_length));
                return false;
            }

            if (TextUtils.isEmpty(newPinRepeat)) {
                new MessageDialog(getContext(), getString(R.string.err_empty_new_pin_repeat));
                return false;
            }

            // The new PIN is compared with the password field's text, so reusing it is rejected
            // before the repeat is matched.
            if (newPin.equals(password)) {
                new MessageDialog(getContext(), getString(R.string.err_same_pin_as_old));
                return false;
            }

            if (!newPinRepeat.equals(newPin)) {
                new MessageDialog(getContext(), getString(R.string.err_same_pin_as_repeat));
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_change_pin;
    }
}
