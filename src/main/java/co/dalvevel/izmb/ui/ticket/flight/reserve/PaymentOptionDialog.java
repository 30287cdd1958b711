/*
 * Asks the user to pick a payment method in a cancelable alert dialog. The deposit button reports
 * option 0 and the card button reports option 1 to the listener passed to newInstance, and either
 * choice closes the dialog.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class PaymentOptionDialog extends DialogFragment {
    private OnPaymentOptionListener listener;

    public static PaymentOptionDialog newInstance(OnPaymentOptionListener listener) {
        PaymentOptionDialog dialog = new PaymentOptionDialog();
        Bundle args = new Bundle();
        dialog.listener = listener;
        dialog.setArguments(args);
        return dialog;
    }

    @OnClick
    protected void onCardClick(View v) {
        // With a null listener the click still dismisses the dialog, but nothing is reported.
        if (listener != null) {
            listener.onOptionSelected(1);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_payment_option, null);
        // Binding runs on the inflated view before it is handed to the builder, so both buttons
        // have click handlers as soon as the dialog shows.
        ButterKnife.bind(this, view);
        builder.setView(view);
        setCancelable(true);
        return builder.create();
    }

    @OnClick
    protected void onDepositClick(View v) {
        if (listener != null) {
            listener.onOptionSelected(0);
        }
        dismiss();
    }

    public interface OnPaymentOptionListener {
        void onOptionSelected(int paymentType);
    }
}
