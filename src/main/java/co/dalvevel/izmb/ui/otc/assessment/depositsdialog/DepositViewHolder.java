/*
 * Holds one row of the deposit picker: it shows a deposit number beside a switch and reports each
 * change of the switch to an OnDepositToggleListener along with that number. A tap anywhere on the
 * card flips the switch, and that flip goes through the same checked-change listener. So card taps
 * and switch taps reach the listener in the same way.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class DepositViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card)
    ViewGroup card;
    @BindView(R.id.tvDeposit)
    TextView deposit;
    @BindView(R.id.switchSelect)
    SwitchCompat switchSelect;

    private DepositViewHolder.OnDepositToggleListener listener;

    public DepositViewHolder(DepositViewHolder.OnDepositToggleListener listener, View itemView) {
        super(itemView);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    private void onCheckedChanged(String depositNumber, CompoundButton compoundButton, boolean isChecked) {
        listener.onDepositToggled(depositNumber, isChecked);
    }

    private void onCardClick(View view) {
        // setChecked fires the checked-change listener set in bind, which turns a card tap into a
        // toggle callback.
        switchSelect.setChecked(!switchSelect.isChecked());
    }

    public void bind(String depositNumber) {
        deposit.setText(depositNumber);

        switchSelect.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(depositNumber, compoundButton, isChecked));

        card.setOnClickListener(this::onCardClick);
    }

    public interface OnDepositToggleListener {
        void onDepositToggled(String depositNumber, boolean isChecked);
    }
}
