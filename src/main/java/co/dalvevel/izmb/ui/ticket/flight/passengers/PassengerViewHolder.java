/*
 * Shows one passenger as a checkbox row whose check state mirrors the Passenger's selected flag.
 * Checking the box, directly or by tapping the card, writes the flag and reports it to the
 * listener. The listener also decides whether a new selection is allowed.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import co.dalvevel.izmb.R;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.db.entity.Passenger;

public class PassengerViewHolder extends RecyclerView.ViewHolder {
    private PassengerSelectionListener listener;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.cbPassenger)
    AppCompatCheckBox passenger;
    @BindView(R.id.tvPassengerType)
    TextView passengerType;

    public PassengerViewHolder(Context context, PassengerSelectionListener listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    private void onPassengerChecked(Passenger passenger, CompoundButton buttonView, boolean isChecked) {
        // The entity is updated before the listener is told, so its selected flag already matches
        // isChecked while onChange runs.
        passenger.setSelected(isChecked);
        listener.onChange(isChecked);
    }

    // unchecking is always allowed; checking only while the listener permits more selections
    private void toggleCheckbox(View v) {
        if (listener.isSelectionEnabled() || passenger.isChecked()) {
            passenger.setChecked(!passenger.isChecked());
        }
    }

    public void bind(Passenger item) {
        passenger.setText(String.format("%s %s", item.getName(), item.getLastName()));
        // The old listener is removed before the saved state is restored. Otherwise setChecked
        // would write this passenger's state into the row's previous passenger and call onChange
        // for a change the user never made.
        passenger.setOnCheckedChangeListener(null);
        passenger.setChecked(item.isSelected());
        passenger.setOnCheckedChangeListener((buttonView, isChecked) -> onPassengerChecked(item, buttonView, isChecked));
        // valueOf throws IllegalArgumentException when the stored type is not an exact
        // PassengerType constant name, and a null type shows an empty label.
        passengerType.setText(item.getPassengerType() != null ? PassengerType.valueOf(item.getPassengerType()).getName() : "");
        card.setOnClickListener(this::toggleCheckbox);
    }

    public interface PassengerSelectionListener {
        void onChange(boolean isSelected);

        boolean isSelectionEnabled();
    }
}
