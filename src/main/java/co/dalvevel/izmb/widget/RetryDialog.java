/*
 * Non-cancelable error dialog showing a scrollable message with retry and confirm buttons. Either
 * button dismisses it and then runs the matching listener if one was given. newInstance stores the
 * message and listeners in plain fields and leaves the arguments bundle empty. onCreateDialog
 * binds the inflated layout before filling in the message.
 */
package co.dalvevel.izmb.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class RetryDialog extends DialogFragment {
    @BindView(R.id.tvError)
    TextView errorText;

    private View.OnClickListener retryListener, confirmListener;
    private String message;

    private void updateErrorText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        // Concatenating with an empty string prints a null message as "null" instead of throwing.
        errorText.setText(message + "");
    }

    public static RetryDialog newInstance(String message, View.OnClickListener retryListener, View.OnClickListener confirmListener) {
        Bundle bundle = new Bundle();
        RetryDialog retryDialog = new RetryDialog();
        // These values are not in the arguments bundle, so a fragment recreated by the system
        // starts with them null; both listeners are null-checked.
        retryDialog.retryListener = retryListener;
        retryDialog.confirmListener = confirmListener;
        retryDialog.message = message;
        retryDialog.setArguments(bundle);

        return retryDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        View v = requireActivity().getLayoutInflater().inflate(R.layout.dialog_retry, null);
        butterknife.ButterKnife.bind(this, v);
        alertDialogBuilder.setView(v);

        // Back presses and outside touches do not close it; only the two buttons do.
        setCancelable(false);
        // Must follow the bind call, which sets errorText.
        updateErrorText();

        return alertDialogBuilder.create();
    }

    @OnClick
    public void onConfirmClick(View view) {
        // Dismisses before running the listener, and a missing listener only dismisses.
        dismiss();

        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    @OnClick
    public void onRetryClick(View view) {
        dismiss();

        if (retryListener != null) {
            retryListener.onClick(view);
        }
    }
}
