package co.dalvevel.izmb.ui.transfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;

/**
 * Edits the free-text comment of a transfer. The text is handed to the listener, which closes the
 * dialog itself; cancel just closes it. Without a listener passed in, the host must implement
 * CommentListener.
 */
public class AddCommentDialogFragment extends DialogFragment {

    public interface CommentListener {
        void onCommentSubmitted(AddCommentDialogFragment dialogFragment, String comment);
    }

    private static final String ARG_COMMENT = "comment";

    private CommentListener listener;
    private EditText commentText;

    /**
     * Opens with the current comment, which may be null.
     */
    public static AddCommentDialogFragment newInstance(String comment) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMENT, comment);
        AddCommentDialogFragment fragment = new AddCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is kept only in a field; after re-creation the host is asked instead.
     */
    public static AddCommentDialogFragment newInstanceWithListener(String comment, CommentListener listener) {
        AddCommentDialogFragment fragment = newInstance(comment);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof CommentListener)
            listener = (CommentListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        commentText = new EditText(context);
        commentText.setId(R.id.etComment);
        commentText.setHint(R.string.comment_hint);
        commentText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        commentText.setMaxLines(4);
        // Saved text wins over the argument on re-creation, through the EditText's own state.
        if (savedInstanceState == null && getArguments() != null)
            commentText.setText(getArguments().getString(ARG_COMMENT));

        return new AlertDialog.Builder(context)
                .setTitle(R.string.comment_dialog_title)
                .setView(commentText)
                // The click is set in onStart so the button does not close the dialog by itself.
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onSubmit());
    }

    private void onSubmit() {
        String comment = commentText.getText() != null ? commentText.getText().toString().trim() : "";
        if (listener != null)
            listener.onCommentSubmitted(this, comment);
        else
            dismiss();
    }
}
