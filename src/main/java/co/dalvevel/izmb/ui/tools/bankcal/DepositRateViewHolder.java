/*
 * Holds the rate and deposit text views of a deposit-rate list row; its constructor only passes
 * the given view to RecyclerView.ViewHolder.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.dalvevel.izmb.R;

class DepositRateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvRate)
    TextView rate;
    @BindView(R.id.tvDeposit)
    TextView deposit;

    protected DepositRateViewHolder(View itemView) {
        super(itemView);
    }
}
