package co.dalvevel.izmb.ui.ticket.flight.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds each annotated field of FlightHistoryViewHolder to its view in item_flight. Every id here
 * must exist in that layout with the listed view type.
 */
public class FlightHistoryViewHolder_ViewBinding implements Unbinder {
    public FlightHistoryViewHolder_ViewBinding(FlightHistoryViewHolder target, View source) {
        target.card = Utils.f(source, R.id.card, "field 'card'", CardView.class);
        target.airlineLogo = Utils.f(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.airlineName = Utils.f(source, R.id.tvAirlineName, "field 'airlineName'", TextView.class);
        target.startTime = Utils.f(source, R.id.tvStartTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.f(source, R.id.tvEndTime, "field 'endTime'", TextView.class);
        target.price = Utils.f(source, R.id.tvPrice, "field 'price'", TextView.class);
        target.flightType = Utils.f(source, R.id.tvFlightType, "field 'flightType'", TextView.class);
        target.bookingClass = Utils.f(source, R.id.tvBookingClass, "field 'bookingClass'", TextView.class);
    }
}
