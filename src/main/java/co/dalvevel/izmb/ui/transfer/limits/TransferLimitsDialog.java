/*
 * Shows a read-only summary of transfer limits to own and to other deposits. newInstance stores
 * the limits data as a Serializable argument; onCreateDialog inflates the layout into an
 * AlertDialog, bindLimits fills it from that argument, and the confirm button only dismisses.
 */
package co.dalvevel.izmb.ui.transfer.limits;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.util.StringUtils;

public class TransferLimitsDialog extends DialogFragment {

    private void bindLimits(View view) {
        TransferLimitsResponse.TransferLimitsData data = (TransferLimitsResponse.TransferLimitsData) getArguments().getSerializable("data");
        // Missing data dismisses the dialog instead of showing empty fields.
        if (data == null) {
            dismiss();
            return;
        }

        TextView tvOwn = view.findViewById(R.id.tvOwn);
        TextView tvOther = view.findViewById(R.id.tvOther);

        // Each line gets three grouped numbers in the order daily, monthly, per transfer;
        // longValue drops any fraction before formatting.
        tvOwn.setText(getString(R.string.security_ticket_transfer_limit_own,
                StringUtils.formatGrouped(data.getMaxPriceDailyToOwnDeposit().longValue()), StringUtils.formatGrouped(data.getMaxPriceMonthlyToOwnDeposit().longValue()), StringUtils.formatGrouped(data.getMaxTransferAmountToOwnDeposit().longValue())));
        // The same three values for transfers to other deposits, in the same order.
        tvOther.setText(getString(R.string.security_ticket_transfer_limit_other,
                StringUtils.formatGrouped(data.getMaxPriceDailyToOtherDeposit().longValue()), StringUtils.formatGrouped(data.getMaxPriceMonthlyToOtherDeposit().longValue()), StringUtils.formatGrouped(data.getMaxTransferAmountToOtherDeposit().longValue())));
        view.findViewById(R.id.btnConfirm).setOnClickListener(view_ -> onConfirmClicked(view_));
    }

    private void onConfirmClicked(View v) {
        dismiss();
    }

    public static TransferLimitsDialog newInstance(TransferLimitsResponse.TransferLimitsData data) {
        TransferLimitsDialog fragment = new TransferLimitsDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_security_ticket_info, null);
        builder.setView(dialogView);

        bindLimits(dialogView);

        return builder.create();
    }
}
