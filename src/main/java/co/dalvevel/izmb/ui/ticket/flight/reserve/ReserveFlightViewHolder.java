/*
 * Fills one receipt row from a ReserveFlightItem. It shows the airline logo and departure from the
 * first outbound leg, the origin and destination cities, the flight number, the passenger's full
 * name and the formatted amount. Resources and string templates come from the context given to the
 * constructor.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.date.CalendarUtils;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Date;

public class ReserveFlightViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivAirlineLogo)
    ImageView airlineLogo;
    @BindView(R.id.tvCity)
    TextView city;
    @BindView(R.id.tvDateTime)
    TextView dateTime;
    @BindView(R.id.tvFlightNumber)
    TextView flightNumber;
    @BindView(R.id.tvPassengerName)
    TextView passengerName;
    @BindView(R.id.tvAmount)
    TextView amount;
    private Context context;

    public ReserveFlightViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReserveFlightAdapter.ReserveFlightItem item) {
        // getIdentifier returns 0 when no drawable matches the lower-cased IATA code of the first
        // outbound leg's airline. The route list needs at least one entry, or get(0) throws.
        int drawable = context.getResources().getIdentifier("ic_airline_" + item.getDetails().getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable", context.getPackageName());
        Glide.with(context).load(drawable).into(airlineLogo);
        String from = item.getDetails().getOrigin().getCity();
        String to = item.getDetails().getDestination().getCity();
        city.setText(context.getString(R.string.ticket_airplane_receipt_cities, from, to));
        long start = item.getDetails().getGoingRoutes().get(0).getDepartureDate();
        // Only the first leg's departure is shown, so later legs do not affect this row.
        dateTime.setText(context.getString(R.string.ticket_airplane_receipt_date, CalendarUtils.persianFromDate(new Date(start))));
        flightNumber.setText(context.getString(R.string.ticket_airplane_flight_number, item.getDetails().getFlightNo()));
        passengerName.setText(String.format("%s %s", item.getPassenger().getName(), item.getPassenger().getLastName()));
        // An amount of 3500000 appears as 3,500,000 with the default locale's grouping separator.
        DecimalFormat priceFormat = new DecimalFormat("###,###");
        amount.setText(context.getString(R.string.chart_value_rials, priceFormat.format(item.getAmount())));
    }
}
