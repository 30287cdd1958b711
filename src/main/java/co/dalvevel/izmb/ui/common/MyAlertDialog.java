/*
 * Shows a dialog built from a custom layout, with a title, a message and up to two buttons.
 * newInstance stores the four texts in the fragment arguments and keeps the two click listeners in
 * fields. onCreateDialog reads the texts, binds the views and wires up the buttons. A tap calls
 * the matching listener, which must then dismiss the dialog itself.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class MyAlertDialog extends DialogFragment {

    @BindView(android.R.id.title)
    TextView titleText;

    @BindView(android.R.id.text1)
    TextView messageText;

    @BindView(android.R.id.button1)
    Button positiveButton;

    @BindView(android.R.id.button2)
    Button negativeButton;

    /**
     * Filled in onCreateDialog from the saved state or the arguments, and written back in
     * onSaveInstanceState.
     */
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;

    private ButtonClickListener negativeListener;
    private ButtonClickListener positiveListener;

    /**
     * Receives the dialog itself; when a listener is set, the dialog is not dismissed
     * automatically.
     */
    public interface ButtonClickListener {
        void onClick(MyAlertDialog dialog);
    }

    // The listeners are not saved with the state, so a dialog rebuilt after a turn of the phone
    // has none and a tap only closes it.
    private void onPositiveClick(View view) {
        if (positiveListener != null) positiveListener.onClick(this);
        else dismiss();
    }

    private void onNegativeClick(View view) {
        if (negativeListener != null) negativeListener.onClick(this);
        else dismiss();
    }

    /**
     * Any text may be null; a null or empty negativeText hides the negative button.
     */
    public static MyAlertDialog newInstance(String title, String message, String negativeText, String positiveText, ButtonClickListener negativeListener, ButtonClickListener positiveListener) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Message", message);
        args.putString("NegativeText", negativeText);
        args.putString("PositiveText", positiveText);

        MyAlertDialog fragment = new MyAlertDialog();
        fragment.setArguments(args);
        fragment.negativeListener = negativeListener;
        fragment.positiveListener = positiveListener;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("Title", title);
        outState.putString("Message", message);
        outState.putString("NegativeText", negativeText);
        outState.putString("PositiveText", positiveText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved values are read first, but a non-null arguments bundle then overwrites all
        // four fields, so the arguments win whenever both exist.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("Title");
            message = savedInstanceState.getString("Message");
            negativeText = savedInstanceState.getString("NegativeText");
            positiveText = savedInstanceState.getString("PositiveText");
        }

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("Title");
            message = args.getString("Message");
            negativeText = args.getString("NegativeText");
            positiveText = args.getString("PositiveText");
        }

        View view = View.inflate(getContext(), R.layout.dialog_general, null);
        ButterKnife.bind(this, view);

        // The builder gets only the custom view, so its own title and buttons go unused and the
        // layout's buttons do all the work.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        titleText.setText(title);
        messageText.setText(message);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        // The positive button always gets a handler, even with empty text. The negative one is
        // wired only when it has text; otherwise it is set to GONE.
        positiveButton.setOnClickListener(this::onPositiveClick);
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setOnClickListener(this::onNegativeClick);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        return builder.create();
    }
}
