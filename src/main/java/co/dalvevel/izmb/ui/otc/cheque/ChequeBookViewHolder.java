/*
 * Holds one cheque-book request row: bind fills seven labels from a ChequeBook through formatted
 * string resources and wires the delete icon to an OnChequeDeleteListener with that book. The
 * context kept by the constructor is used only to resolve those strings.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.ChequeBook;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.StringUtils;

import java.util.Date;

public class ChequeBookViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private OnChequeDeleteListener listener;

    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tvRequestDate)
    TextView tvRequestDate;
    @BindView(R.id.tvBranchCode)
    TextView tvBranchCode;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCentralBankStatus)
    TextView tvCentralBankStatus;
    @BindView(R.id.tvRequestNumber)
    TextView tvRequestNumber;
    @BindView(R.id.tvSheetCount)
    TextView tvSheetCount;

    public ChequeBookViewHolder(Context context, OnChequeDeleteListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    private void onDeleteClick(ChequeBook chequeBook, View view) {
        listener.onDelete(chequeBook);
    }

    public void bind(ChequeBook chequeBook) {
        // Replaced on every bind so that a recycled row deletes the book it now shows.
        delete.setOnClickListener(v -> onDeleteClick(chequeBook, v));

        // Every text value goes through StringUtils.valueOrDash before it is placed into its
        // resource's format argument.
        tvDeposit.setText(context.getString(R.string.deposit, StringUtils.valueOrDash(chequeBook.getDeposit())));
        // The request date is turned into a java.util.Date as epoch milliseconds, converted by
        // CalendarUtils.persianFromDate and rendered with toString; valueOrDash then acts on that
        // rendered text, not on the raw timestamp.
        tvRequestDate.setText(context.getString(R.string.financial_assessment_request_date, StringUtils.valueOrDash(CalendarUtils.persianFromDate(new Date(chequeBook.getRequestDate())).toString())));
        tvBranchCode.setText(context.getString(R.string.cheque_branch_id, StringUtils.valueOrDash(chequeBook.getRequestBranchCode())));
        tvStatus.setText(context.getString(R.string.financial_assessment_status, StringUtils.valueOrDash(chequeBook.getStatusDescription())));
        tvCentralBankStatus.setText(context.getString(R.string.cheque_central_bank_status, StringUtils.valueOrDash(chequeBook.getCentralBankStatus())));
        tvRequestNumber.setText(context.getString(R.string.cheque_request_number, StringUtils.valueOrDash(chequeBook.getRequestId())));
        // The sheet count becomes text directly, without valueOrDash, so 25 shows as "25" and 0
        // shows as "0".
        tvSheetCount.setText(context.getString(R.string.cheque_sheet_count, String.valueOf(chequeBook.getSheetCount())));
    }

    public interface OnChequeDeleteListener {
        void onDelete(ChequeBook chequeBook);
    }
}
