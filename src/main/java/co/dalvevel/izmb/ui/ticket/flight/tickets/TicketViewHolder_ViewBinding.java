/*
 * Stores the seven ticket views of item_ticket into TicketViewHolder's fields when a holder is
 * created. Each lookup is required, so a missing id or a wrong view type throws while the row is
 * inflated.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the seven ticket views of TicketViewHolder from item_ticket.
 */
public class TicketViewHolder_ViewBinding implements Unbinder {
    /**
     * No reference to the holder is kept, which is why unbind below has nothing to clear.
     */
    public TicketViewHolder_ViewBinding(TicketViewHolder target, View source) {
        target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'city'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'dateTime'", TextView.class);
        target.flightNumber = Utils.findRequiredViewAsType(source, R.id.tvFlightNumber, "field 'flightNumber'", TextView.class);
        target.bookingClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'bookingClass'", TextView.class);
        target.passengerName = Utils.findRequiredViewAsType(source, R.id.tvPassengerName, "field 'passengerName'", TextView.class);
        target.referenceCode = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'referenceCode'", TextView.class);
    }

    /**
     * Left empty: the holder's fields stay set for as long as the holder exists.
     */
    @Override
    public void unbind() {
    }
}
