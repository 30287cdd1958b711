/*
 * Holds one selected-deposit row: it shows the deposit number and forwards taps on the remove
 * button, with that number, to an OnRemoveListener.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class SelectedDepositViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDeposit)
    TextView deposit;
    @BindView(R.id.btnRemove)
    View remove;

    private OnRemoveListener listener;

    SelectedDepositViewHolder(View itemView, OnRemoveListener listener) {
        super(itemView);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    private void onRemoveClick(String depositNumber, View view) {
        listener.onRemove(depositNumber);
    }

    void bind(String depositNumber) {
        deposit.setText(depositNumber);

        // The click listener is replaced on every bind so that a recycled holder reports the
        // number it now shows.
        remove.setOnClickListener(v -> onRemoveClick(depositNumber, v));
    }

    interface OnRemoveListener {
        void onRemove(String depositNumber);
    }
}
