/*
 * A dialog fragment that shows a scrollable error message and a confirm button that dismisses it,
 * optionally running a callback once it is dismissed. The message travels through the arguments
 * bundle and is re-read in onCreateDialog, where the dialog layout is inflated, bound and filled.
 * The binding class routes the confirm click to onConfirmClick.
 */
package co.dalvevel.izmb.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class ErrorDialog extends DialogFragment {

    @BindView(R.id.tvError)
    TextView errorText;

    /**
     * Overwritten from the arguments in onCreateDialog, so the bundle copy is the one that
     * survives recreation.
     */
    private String message;
    /**
     * Held only in a field, so a fragment that the system recreates has no dismiss action.
     */
    private Runnable dismissAction;

    private void populateText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        // String.valueOf shows the text "null" when no message was given.
        errorText.setText(String.valueOf(message));
    }

    /**
     * The message is kept in a field and in the arguments bundle.
     */
    public static ErrorDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        ErrorDialog fragment = new ErrorDialog();
        fragment.message = message;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only delegates; the content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Inflated with no parent because AlertDialog adds the view itself through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_error, null);
        ButterKnife.bind(this, view);
        alertDialog.setView(view);

        if (getArguments() != null)
            message = getArguments().getString("message");
        populateText();
        return alertDialog.create();
    }

    @OnClick
    public void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * Runs on every dismissal, not just the confirm button, and the action runs after the
     * framework's own dismissal handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null)
            dismissAction.run();
    }

    public void setDismissAction(Runnable dismissAction) {
        this.dismissAction = dismissAction;
    }
}
