package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c;

import co.dalvevel.izmb.R;

/**
 * Binds the card, checkbox and type label of PassengerViewHolder. The layout must contain these
 * ids with these view types.
 */
public class PassengerViewHolder_ViewBinding implements Unbinder {
    public PassengerViewHolder_ViewBinding(PassengerViewHolder target, View source) {
        target.card = c.f(source, R.id.card, "field 'card'", CardView.class);
        target.passenger = c.f(source, R.id.cbPassenger, "field 'passenger'", AppCompatCheckBox.class);
        target.passengerType = c.f(source, R.id.tvPassengerType, "field 'passengerType'", TextView.class);
    }
}
