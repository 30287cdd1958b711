/*
 * Shows one ticket row of TicketAdapter, filling the bound views from a TicketItem on each bind
 * call. The first going route supplies the airline logo and the departure time, while origin,
 * destination, flight number, class and reference come from the flight details. Every view is
 * either set or explicitly cleared, so a recycled row never keeps values from the ticket it showed
 * before.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.api.model.flight.FlightRoute;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.Date;
import java.util.List;

/**
 * One issued ticket: airline, route, departure, flight number, class, passenger and the booking
 * reference code.
 */
public class TicketViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivAirlineLogo)
    ImageView airlineLogo;
    @BindView(R.id.tvCity)
    TextView city;
    @BindView(R.id.tvDateTime)
    TextView dateTime;
    @BindView(R.id.tvFlightNumber)
    TextView flightNumber;
    @BindView(R.id.tvClass)
    TextView bookingClass;
    @BindView(R.id.tvPassengerName)
    TextView passengerName;
    @BindView(R.id.tvId)
    TextView referenceCode;

    private final Context context;

    public TicketViewHolder(Context context, ViewGroup parent) {
        // The parent is passed only so the layout's parameters are resolved; attachToRoot is false
        // because RecyclerView attaches the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(TicketAdapter.TicketItem item) {
        FlightDetails details = item.getDetails();
        Passenger passenger = item.getPassenger();
        List<FlightRoute> routes = details.getGoingRoutes();
        // A null or empty going-route list yields null here, which leaves the logo empty and the
        // date blank instead of failing.
        FlightRoute first = routes != null && !routes.isEmpty() ? routes.get(0) : null;

        // The logo is looked up by the lowercase IATA code of the first going route, as on the
        // receipt rows; an unknown airline leaves the image empty.
        int logo = 0;
        if (first != null && first.getAirline() != null && first.getAirline().getIataCode() != null)
            logo = context.getResources().getIdentifier("ic_airline_" + first.getAirline().getIataCode().toLowerCase(),
                    "drawable", context.getPackageName());
        // getIdentifier returns 0 when there is no drawable with that name; the image is then
        // cleared so a recycled row does not keep the previous airline's logo.
        if (logo != 0)
            airlineLogo.setImageResource(logo);
        else
            airlineLogo.setImageDrawable(null);

        // A missing origin or destination becomes an empty string, so the city template is still
        // filled on both sides.
        String from = details.getOrigin() != null ? details.getOrigin().getCity() : "";
        String to = details.getDestination() != null ? details.getDestination().getCity() : "";
        city.setText(context.getString(R.string.ticket_airplane_receipt_cities, from, to));
        // The departure value is turned into a Date and formatted by
        // CalendarUtils.persianFromDate; with no route the text is set to an empty string so the
        // recycled view is still overwritten.
        dateTime.setText(first != null
                ? context.getString(R.string.ticket_airplane_receipt_date, CalendarUtils.persianFromDate(new Date(first.getDepartureDate())))
                : "");
        flightNumber.setText(context.getString(R.string.ticket_airplane_flight_number, details.getFlightNo()));
        bookingClass.setText(context.getString(R.string.ticket_class, StringUtils.valueOrDash(details.getBookingClass())));
        // String.format prints a null name or last name as the text "null", because no valueOrDash
        // is applied here.
        passengerName.setText(String.format("%s %s", passenger.getName(), passenger.getLastName()));
        referenceCode.setText(context.getString(R.string.ticket_id, StringUtils.valueOrDash(details.getReferenceCode())));
    }
}
