/*
 * Fills one airport row. bind sets the name and code views and the click handler, and a tap passes
 * the airport's IATA code to AirportSelectListener.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import co.dalvevel.izmb.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.db.entity.Airport;

public class AirportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.tvIataCode)
    TextView iataCode;

    private AirportSelectListener listener;
    private View rootView;

    public AirportViewHolder(Context context, AirportSelectListener listener, View itemView) {
        super(itemView);
        this.listener = listener;
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    private void onItemClick(Airport airport, View v) {
        listener.onAirportSelected(airport.getIataCode());
    }

    public void bind(Airport airport) {
        // A null city becomes "", so the text reads " - Name" rather than "null - Name". Domestic
        // airports show getName and all others show getNameEn.
        String cityName = airport.getCityName() != null ? airport.getCityName() : "";
        String airportName = airport.isDomestic() ? airport.getName() : airport.getNameEn();

        // Visibility is set in both branches because holders are reused, so a row hidden earlier
        // must be shown again when it gets a named airport.
        if ((cityName == null || cityName.isEmpty()) && (airportName == null || airportName.isEmpty()))
            rootView.setVisibility(View.GONE);
        else
            rootView.setVisibility(View.VISIBLE);
        name.setText(String.format("%s - %s", cityName, airportName));
        // Shows the city's IATA code, while a click reports the airport's own code from
        // getIataCode.
        iataCode.setText(airport.getCityIataCode());
        rootView.setOnClickListener(v -> onItemClick(airport, v));
    }

    public interface AirportSelectListener {
        void onAirportSelected(String iataCode);
    }
}
