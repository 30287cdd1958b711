/*
 * Shows one deposit's number and balance in an alert dialog with a single button that closes it.
 * newInstance copies the deposit's number, type and balance into the argument bundle.
 * onCreateDialog reads those values back, inflates the layout, binds the views through ButterKnife
 * and fills the header and message. onSaveInstanceState writes the same three keys so the values
 * survive recreation.
 */
package co.dalvevel.izmb.ui.bank.deposits.balance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Deposit;

public class BalanceDialogFragment extends DialogFragment {
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.btnOk)
    TextView btnOk;

    /**
     * These are filled in onCreateDialog from saved state or arguments, and onSaveInstanceState
     * writes them back under the same keys.
     */
    private String depositNumber;
    private int depositType;
    private long balance;

    /**
     * The deposit must be non-null. Only its number, type and balance are stored, so later changes
     * to the Deposit object do not reach the dialog.
     */
    public static BalanceDialogFragment newInstance(Deposit deposit) {
        Bundle args = new Bundle();
        args.putString("Deposit", deposit.getDepositNumber());
        args.putInt("DepositType", deposit.getType());
        args.putLong("Balance", deposit.getDepositBalance());

        BalanceDialogFragment fragment = new BalanceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Deposit", depositNumber);
        outState.putInt("DepositType", depositType);
        outState.putLong("Balance", balance);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When both bundles exist, the argument values read next overwrite these, so the arguments
        // decide what is shown.
        if (savedInstanceState != null) {
            depositNumber = savedInstanceState.getString("Deposit");
            depositType = savedInstanceState.getInt("DepositType");
            balance = savedInstanceState.getLong("Balance");
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            depositNumber = bundle.getString("Deposit");
            depositType = bundle.getInt("DepositType");
            balance = bundle.getLong("Balance");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        View dialogView = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_balance, null);
        // Binding must happen before the header and message are set below, because those fields
        // are null until it runs.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);

        // A type of 0 shows the account label, and every other value shows the card label.
        String depositTypeLabel = this.getString(depositType == 0 ? R.string.deposit_type_account : R.string.deposit_type_card);
        tvHeader.setText(depositNumber);
        // The type label and the raw long balance fill the balance_message format arguments, in
        // that order.
        tvMessage.setText(getString(R.string.balance_message, depositTypeLabel, balance));

        return builder.create();
    }

    @OnClick
    public void onAcceptClick() {
        dismiss();
    }
}
