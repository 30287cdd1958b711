/*
 * Renders one past flight booking as a card and opens the reservation screen when the card is
 * tapped. bind takes the airline, departure and fare from the first outbound leg and adds the
 * minutes of every leg to get the arrival. It hides the type and booking-class labels when they
 * are blank. It also installs a click listener that hands the reference code and passengers to
 * ReserveFlightActivity. The constructor's ButterKnife call must fill the view fields before bind
 * runs.
 */
package co.dalvevel.izmb.ui.ticket.flight.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightHistory;
import co.dalvevel.izmb.api.model.flight.FlightRoute;
import co.dalvevel.izmb.api.model.flight.FlightStatus;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity;
import co.dalvevel.izmb.util.date.CalendarUtils;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FlightHistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.ivAirlineLogo)
    ImageView airlineLogo;
    @BindView(R.id.tvAirlineName)
    TextView airlineName;
    @BindView(R.id.tvStartTime)
    TextView startTime;
    @BindView(R.id.tvEndTime)
    TextView endTime;
    @BindView(R.id.tvPrice)
    TextView price;
    @BindView(R.id.tvFlightType)
    TextView flightType;
    @BindView(R.id.tvBookingClass)
    TextView bookingClass;
    private Context context;

    public FlightHistoryViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Starts ReserveFlightActivity with a bundle under the "bundle" extra. "chosenFragment" is 1
     * when the reservation status is STARTED and 2 for any other status.
     */
    private void openReserveScreen(FlightHistory flightHistory, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("referenceCode", flightHistory.getDetail().getReferenceCode());
        // The cast needs getPassengers() to hold an ArrayList of Parcelable objects at runtime,
        // because a Bundle only accepts an ArrayList here.
        bundle.putParcelableArrayList("passengersList", (ArrayList<? extends Parcelable>) flightHistory.getPassengers());
        context.startActivity(new Intent(context, ReserveFlightActivity.class).putExtra("bundle", bundle).putExtra("chosenFragment", flightHistory.getReservationStatus() == FlightStatus.STARTED ? 1 : 2));
    }

    public void bind(FlightHistory flightHistory) {
        Flight flight = flightHistory.getDetail();
        // getIdentifier looks up a drawable named after the lower-cased IATA code of the first
        // outbound leg's airline and returns 0 when no such drawable exists.
        int drawable = context.getResources().getIdentifier("ic_airline_" + flight.getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        Glide.with(context).load(drawable).into(airlineLogo);
        airlineName.setText(flight.getGoingRoutes().get(0).getAirline().getTitle());
        long start = flight.getGoingRoutes().get(0).getDepartureDate();
        long end = start;
        // arrival time: departure plus the elapsed minutes of every leg
        for (FlightRoute route : flight.getGoingRoutes()) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(end));
            // Calendar is lenient by default, so a minute count past 59 rolls into hours and days.
            // For example, departing 22:30 with legs of 90 and 45 minutes gives 00:00 and then
            // 00:45 on the next day.
            cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + route.getElapseTime());
            end = cal.getTimeInMillis();
        }
        startTime.setText(CalendarUtils.formatDate("HH:mm", new Date(start)));
        endTime.setText(CalendarUtils.formatDate("HH:mm", new Date(end)));
        // Groups thousands with the default locale's separator and rounds to a whole number, so a
        // net fare of 1250000 shows as 1,250,000.
        DecimalFormat priceFormat = new DecimalFormat("###,###");
        price.setText(context.getString(R.string.ticket_price, priceFormat.format(flight.getAdultPrice().getNet())));
        String type = flight.getFlightType().getName();
        if (type != null && !type.isEmpty()) {
            flightType.setVisibility(View.VISIBLE);
            flightType.setText(type);
        } else {
            flightType.setVisibility(View.GONE);
        }
        String bc = flight.getBookingClass();
        if (bc != null && !bc.isEmpty()) {
            bookingClass.setVisibility(View.VISIBLE);
            bookingClass.setText(bc);
        } else {
            bookingClass.setVisibility(View.GONE);
        }
        // Rebinding replaces the previous listener, so a recycled card always opens the flight it
        // currently shows.
        card.setOnClickListener(v -> openReserveScreen(flightHistory, v));
    }
}
