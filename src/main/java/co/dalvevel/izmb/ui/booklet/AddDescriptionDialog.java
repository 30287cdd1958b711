/*
 * Collects a free-text description in an alert dialog and hands it to the host that implements
 * OnDescriptionAddedListener, together with an integer action code. newInstance stores the code in
 * the fragment arguments, onSaveInstanceState also writes it to the saved state, and
 * onCreateDialog reads it back. On accept the code is returned unchanged, so the host knows which
 * operation the text belongs to. Accept and cancel both dismiss the dialog; only accept calls the
 * listener.
 */
package co.dalvevel.izmb.ui.booklet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class AddDescriptionDialog extends DialogFragment {

    @BindView(R.id.etDescription)
    TextInputEditText etDescription;

    private int actionType;
    private OnDescriptionAddedListener listener;

    /**
     * Stores the action code under the "action" key of the arguments, so it survives the framework
     * recreating the fragment.
     */
    public static AddDescriptionDialog newInstance(int actionType) {

        AddDescriptionDialog fragment = new AddDescriptionDialog();

        Bundle args = new Bundle();
        args.putInt("action", actionType);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is expected to implement OnDescriptionAddedListener; if the cast
        // fails, the stack trace is printed and listener stays null. A listener that is already
        // set is kept.
        try {
            if (listener == null) {
                listener = (OnDescriptionAddedListener) context;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("action", actionType);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action");
        }

        // Arguments are read after the saved state, so when both exist the value from the
        // arguments wins; newInstance always sets them.
        Bundle args = getArguments();

        if (args != null) {
            actionType = args.getInt("action");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Pass null as the parent view because it goes in the dialog layout
        View view = inflater.inflate(R.layout.dialog_add_description, null);

        ButterKnife.bind(this, view);

        // Set the layout for the dialog
        builder.setView(view);

        return builder.create();
    }

    @OnClick
    public void onAcceptClick() {
        // A null editor text is sent as an empty string, and the action code is passed through
        // unchanged.
        listener.onDescriptionAdded(etDescription.getText() != null ? etDescription.getText().toString() : "", actionType);
        dismiss();
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Callback to the host; action is the same code that was given to newInstance.
     */
    public interface OnDescriptionAddedListener {
        void onDescriptionAdded(String description, int action);
    }
}
