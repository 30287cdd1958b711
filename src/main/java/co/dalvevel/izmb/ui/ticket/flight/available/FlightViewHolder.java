/*
 * Fills one flight card with the airline logo and name from the first going route, the departure
 * and arrival times, the adult net price, and the optional flight type and booking class labels.
 * Arrival is found by adding each going route's elapse minutes to the first departure. The
 * reference code saved at bind is what a tap on the card sends to FlightClickListener.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightRoute;
import co.dalvevel.izmb.util.date.DateUtils;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class FlightViewHolder extends RecyclerView.ViewHolder {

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

    private FlightClickListener listener;

    /**
     * Replaced on every bind, so a reused holder reports the flight it shows now.
     */
    private String referenceCode;

    public FlightViewHolder(Context context, FlightClickListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    private void onCardClick(View v) {
        listener.onFlightSelected(referenceCode);
    }

    public void bind(Flight flight) {
        referenceCode = flight.getReferenceCode();

        // The logo drawable is looked up by name; for example, IATA "AB" becomes "ic_airline_ab".
        // getIdentifier gives 0 when no such drawable exists. This line needs at least one going
        // route.
        int logoId = context.getResources().getIdentifier("ic_airline_" + flight.getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        Glide.with(context).load(logoId).into(airlineLogo);

        airlineName.setText(flight.getGoingRoutes().get(0).getAirline().getTitle());

        long startTimeMillis = flight.getGoingRoutes().get(0).getDepartureDate();
        long endTimeMillis = startTimeMillis;
        // End time is the first departure plus the sum of every going route's elapse minutes. For
        // example, a 10:30 departure with routes of 60 and 45 minutes gives 12:15. Calendar's
        // lenient set rolls minutes past 59 into hours and days.
        for (FlightRoute route : flight.getGoingRoutes()) {
            Calendar elapseCal = Calendar.getInstance();
            elapseCal.setTime(new Date(endTimeMillis));
            elapseCal.set(Calendar.MINUTE, elapseCal.get(Calendar.MINUTE) + route.getElapseTime());
            endTimeMillis = elapseCal.getTimeInMillis();
        }

        startTime.setText(DateUtils.formatDate("HH:mm", new Date(startTimeMillis)));
        endTime.setText(DateUtils.formatDate("HH:mm", new Date(endTimeMillis)));

        // Groups thousands with the locale's separator; for example, 1250000 becomes "1,250,000"
        // in an English locale.
        DecimalFormat formatter = new DecimalFormat("###,###");
        price.setText(context.getString(R.string.ticket_price, formatter.format(flight.getAdultPrice().getNet())));

        String flightTypeStr = flight.getFlightType().getName();
        // Hidden when empty and shown again otherwise, since recycled cards keep their last
        // visibility; the booking class below follows the same rule.
        if (flightTypeStr == null || flightTypeStr.isEmpty())
            flightType.setVisibility(View.GONE);
        else {
            flightType.setVisibility(View.VISIBLE);
            flightType.setText(flightTypeStr);
        }

        String bookingClassStr = flight.getBookingClass();
        if (bookingClassStr == null || bookingClassStr.isEmpty())
            bookingClass.setVisibility(View.GONE);
        else {
            bookingClass.setVisibility(View.VISIBLE);
            bookingClass.setText(bookingClassStr);
        }

        card.setOnClickListener(this::onCardClick);
    }

    public interface FlightClickListener {
        void onFlightSelected(String referenceCode);
    }
}
