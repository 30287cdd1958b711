/*
 * Connects FlightViewHolder's eight view fields to their views and sets them back to null on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing from the item
 * view or the view has another type. So a layout that drops or retypes one of these ids fails when
 * the holder is created, not later at bind. The string argument names the field in that error.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightViewHolder_ViewBinding implements Unbinder {
    private FlightViewHolder target;

    public FlightViewHolder_ViewBinding(FlightViewHolder target, View source) {
        this.target = target;
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.airlineName = Utils.findRequiredViewAsType(source, R.id.tvAirlineName, "field 'airlineName'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'endTime'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source,R.id.tvPrice,"field 'price'", TextView.class);
        target.flightType = Utils.findRequiredViewAsType(source, R.id.tvFlightType, "field 'flightType'", TextView.class);
        target.bookingClass = Utils.findRequiredViewAsType(source, R.id.tvBookingClass, "field 'bookingClass'", TextView.class);
    }

    @Override
    public void unbind() {
        FlightViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.card = null;
        target.airlineLogo = null;
        target.airlineName = null;
        target.startTime = null;
        target.endTime = null;
        target.price = null;
        target.flightType = null;
        target.bookingClass = null;
    }
}
