/*
 * Asks the user to confirm a status change for one interbank transfer, naming the action and its
 * reference number, and reports acceptance through OnStatusChangeListener. The action, as its enum
 * name, and the reference travel in the fragment arguments and are also written to saved state;
 * onCreateDialog reads them back before building the message. Rejecting only dismisses.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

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
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;

public class InterbankStatementChangeStatusDialog extends DialogFragment {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.btnAccept)
    TextView btnAccept;

    @BindView(R.id.btnReject)
    TextView btnReject;

    private OnStatusChangeListener listener;
    private AchTransferChangeAction action;
    private String reference;

    public static InterbankStatementChangeStatusDialog newInstance(AchTransferChangeAction action, String reference, OnStatusChangeListener listener) {
        InterbankStatementChangeStatusDialog frag = new InterbankStatementChangeStatusDialog();
        Bundle args = new Bundle();
        args.putString("Action", action.name());
        args.putString("REF", reference);
        frag.setArguments(args);
        // The listener lives only in this field, not in the bundle, so onAccept checks it for
        // null.
        frag.listener = listener;
        return frag;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Action", action.name());
        outState.putString("REF", reference);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            action = AchTransferChangeAction.valueOf(savedInstanceState.getString("Action"));
            reference = savedInstanceState.getString("REF");
        }
        Bundle args = getArguments();
        // Arguments are read after saved state and take precedence when both exist, so for
        // instances made by newInstance the arguments supply the values.
        if (args != null) {
            action = AchTransferChangeAction.valueOf(args.getString("Action"));
            reference = args.getString("REF");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_statement_change_status, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        // Not cancelable, so the dialog closes only through accept or reject.
        setCancelable(false);

        // The action label comes from a string resource named statement_change_action_ plus the
        // lowercased enum name, found at run time; each action constant needs such a resource,
        // since getIdentifier returns 0 otherwise and getString then fails.
        tvMessage.setText(getString(R.string.statement_change_status_message, getString(getResources().getIdentifier("statement_change_action_" + action.name().toLowerCase(), "string", getContext().getPackageName())), reference));

        return builder.create();
    }

    @OnClick
    protected void onAccept(View target) {
        // Dismisses first, then hands the stored reference and action to the listener.
        dismiss();
        if (listener != null)
            listener.onStatusChanged(reference, action);
    }

    @OnClick
    protected void onReject(View target) {
        dismiss();
    }

    public interface OnStatusChangeListener {
        void onStatusChanged(String reference, AchTransferChangeAction action);
    }
}
