/*
 * A non-cancelable dialog fragment that shows a scrollable message with a confirm button;
 * confirming runs an optional action and then dismisses. The message is carried in the arguments
 * bundle and re-read in onCreateDialog, where the layout is inflated, bound and filled. The
 * binding class routes the button to onConfirmClick.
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

public class InfoDialog extends DialogFragment {

    @BindView(R.id.tvError)
    TextView errorText;

    private static final String ARG_MESSAGE = "message";

    private Runnable confirmAction;
    private String message;

    /**
     * setCancelable(false) means a back press or an outside tap does not close the dialog; only
     * the confirm button does.
     */
    private void populateText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        errorText.setText(String.valueOf(message));
        setCancelable(false);
    }

    /**
     * No confirm action is set, so the button only dismisses.
     */
    public static InfoDialog newInstance(String message) {
        return newInstance(message, null);
    }

    /**
     * The message is kept in the arguments bundle; the confirm action is kept only in a field.
     */
    public static InfoDialog newInstance(String message, Runnable confirmAction) {
        Bundle args = new Bundle();
        InfoDialog fragment = new InfoDialog();
        fragment.confirmAction = confirmAction;
        fragment.message = message;
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_info, null);
        ButterKnife.bind(this, view);
        alertDialog.setView(view);

        if (getArguments() != null) message = getArguments().getString(ARG_MESSAGE);
        populateText();
        return alertDialog.create();
    }

    @OnClick
    public void onConfirmClick(View view) {
        // Runs the action before dismissing, and only from the button; since the dialog cannot be
        // cancelled, there is no other path that closes it.
        if (confirmAction != null) confirmAction.run();
        dismiss();
    }

}
