/*
 * Attaches the six receipt-row views of ReserveFlightViewHolder to an item_reserve_flight_ticket
 * row by id and class. unbind nulls those fields, so the holder drops its references to the row.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReserveFlightViewHolder_ViewBinding implements Unbinder {
    private ReserveFlightViewHolder target;

    public ReserveFlightViewHolder_ViewBinding(ReserveFlightViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when its id is missing or the view has another class, so a layout
        // lacking any of these six ids fails when the holder is created.
        target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'city'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'dateTime'", TextView.class);
        target.flightNumber = Utils.findRequiredViewAsType(source, R.id.tvFlightNumber, "field 'flightNumber'", TextView.class);
        target.passengerName = Utils.findRequiredViewAsType(source, R.id.tvPassengerName, "field 'passengerName'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amount'", TextView.class);
    }

    @Override
    public void unbind() {
        ReserveFlightViewHolder target = this.target;
        // Calling unbind twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.airlineLogo = null;
        target.city = null;
        target.dateTime = null;
        target.flightNumber = null;
        target.passengerName = null;
        target.amount = null;
    }
}
