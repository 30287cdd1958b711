package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the six receipt views of ReserveFlightViewHolder. Each id must exist in
 * item_reserve_flight_ticket with the listed view type.
 */
public class ReserveFlightViewHolder_ViewBinding implements Unbinder {
    public ReserveFlightViewHolder_ViewBinding(ReserveFlightViewHolder target, View source) {
        target.airlineLogo = Utils.f(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.city = Utils.f(source, R.id.tvCity, "field 'city'", TextView.class);
        target.dateTime = Utils.f(source, R.id.tvDateTime, "field 'dateTime'", TextView.class);
        target.flightNumber = Utils.f(source, R.id.tvFlightNumber, "field 'flightNumber'", TextView.class);
        target.passengerName = Utils.f(source, R.id.tvPassengerName, "field 'passengerName'", TextView.class);
        target.amount = Utils.f(source, R.id.tvAmount, "field 'amount'", TextView.class);
    }
}
