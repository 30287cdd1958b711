/*
 * Shows a confirmation dialog whose message names the transfer's reference number, built from an
 * inflated layout. onCreateDialog restores the reference number before it binds the views and
 * formats the message. Only the two buttons can close the dialog. Accept dismisses and then
 * reports the number to a listener, and reject only dismisses.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

/**
 * Asks the user to confirm cancelling the auto transfer named by a reference number. The confirm
 * listener is set through newInstance; a rebuilt dialog reports to its target fragment.
 */
public class AutoTransferCancelDialog extends DialogFragment {

    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;

    private AutoTransferCancelDialog.ConfirmListener confirmListener;
    private String referenceNumber;

    public interface ConfirmListener {
        void onConfirm(String refNumber);
    }

    public static AutoTransferCancelDialog newInstance(String refNumber, AutoTransferCancelDialog.ConfirmListener confirmListener) {
        AutoTransferCancelDialog fragment = new AutoTransferCancelDialog();
        Bundle args = new Bundle();
        args.putString("REF", refNumber);
        fragment.setArguments(args);
        // The listener is kept only in a field, not in the arguments, so a recreated fragment has
        // none. onAccept then takes the target fragment.
        fragment.confirmListener = confirmListener;
        return fragment;
    }

    /**
     * Keeps the reference number across recreation under the same key the arguments use.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REF", referenceNumber);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            referenceNumber = savedInstanceState.getString("REF");
        }
        // Arguments are read after the saved state, so when both hold a value the argument wins.
        Bundle args = getArguments();
        if (args != null) {
            referenceNumber = args.getString("REF");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_statement_change_status, null);

        ButterKnife.bind(this, view);

        builder.setView(view);

        // Back press and outside touches cannot close the dialog, so the user has to choose one of
        // the two buttons.
        setCancelable(false);

        tvMessage.setText(getString(R.string.auto_transfer_cancel_message, referenceNumber));

        return builder.create();
    }

    @OnClick
    protected void onAccept(View view) {
        // The dialog is dismissed before the callback, so the listener runs while the dialog is
        // already closing.
        dismiss();

        // A listener passed to newInstance is never replaced. If the target fragment does not
        // implement ConfirmListener, the listener stays null and the click only dismisses.
        if (confirmListener == null && getTargetFragment() instanceof ConfirmListener) {
            confirmListener = (ConfirmListener) getTargetFragment();
        }

        if (confirmListener != null) {
            confirmListener.onConfirm(referenceNumber);
        }
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }
}
