package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the card, checkbox and type label of PassengerViewHolder. The layout must contain these
 * ids with these view types.
 */
public class PassengerViewHolder_ViewBinding implements Unbinder {
    public PassengerViewHolder_ViewBinding(PassengerViewHolder target, View source) {
        target.card = Utils.f(source, R.id.card, "field 'card'", CardView.class);
        target.passenger = Utils.f(source, R.id.cbPassenger, "field 'passenger'", AppCompatCheckBox.class);
        target.passengerType = Utils.f(source, R.id.tvPassengerType, "field 'passengerType'", TextView.class);
    }
}
