package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Assigns the fragment's fields from views looked up by ID and routes the select button to the
 * fragment.
 */
public class FlightInfoFragment_ViewBinding implements Unbinder {
    public FlightInfoFragment_ViewBinding(FlightInfoFragment target, View source) {
        target.root = Utils.f(source, R.id.root, "field 'root'", ViewGroup.class);
        target.tvDate = Utils.f(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // The layout ID tvPassengerCount feeds the field named passengerCount.
        target.passengerCount = Utils.f(source, R.id.tvPassengerCount, "field 'passengerCount'",
                TextView.class);
        target.ivAirlineLogo = Utils.f(source, R.id.ivAirlineLogo, "field 'ivAirlineLogo'",
                ImageView.class);
        target.tvFlightNumber = Utils.f(source, R.id.tvFlightNumber, "field 'tvFlightNumber'",
                TextView.class);
        target.tvClass = Utils.f(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvId = Utils.f(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.tvAirplane = Utils.f(source, R.id.tvAirplane, "field 'tvAirplane'", TextView.class);
        target.tvType = Utils.f(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvSpecialServices = Utils.f(source, R.id.tvSpecialServices, "field 'tvSpecialServices'",
                TextView.class);
        target.tvAdultPrice = Utils.f(source, R.id.tvAdultPrice, "field 'tvAdultPrice'",
                TextView.class);
        target.tvChildPrice = Utils.f(source, R.id.tvChildPrice, "field 'tvChildPrice'",
                TextView.class);
        target.tvInfantPrice = Utils.f(source, R.id.tvInfantPrice, "field 'tvInfantPrice'",
                TextView.class);
        // Clicking btnSelectTicket forwards to onSelectClick, which passes the fragment's bundle
        // to the host.
        View view = Utils.e(source, R.id.btnSelectTicket, "method 'onSelectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clicked) {
                target.onSelectClick(clicked);
            }
        });
    }
}
