/*
 * Connects FlightHistoryViewHolder's eight view fields to the views in an item_flight row. The
 * constructor looks each view up by id and expected class. unbind nulls the same fields, so the
 * holder no longer references the row.
 */
package co.dalvevel.izmb.ui.ticket.flight.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightHistoryViewHolder_ViewBinding implements Unbinder {
    private FlightHistoryViewHolder target;

    public FlightHistoryViewHolder_ViewBinding(FlightHistoryViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the row or the view is not of
        // the given class. The quoted text names the field in that error.
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.airlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'airlineLogo'", ImageView.class);
        target.airlineName = Utils.findRequiredViewAsType(source, R.id.tvAirlineName, "field 'airlineName'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'endTime'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'price'", TextView.class);
        target.flightType = Utils.findRequiredViewAsType(source, R.id.tvFlightType, "field 'flightType'", TextView.class);
        target.bookingClass = Utils.findRequiredViewAsType(source, R.id.tvBookingClass, "field 'bookingClass'", TextView.class);
    }

    @Override
    public void unbind() {
        FlightHistoryViewHolder target = this.target;
        // A second unbind call fails here because the first one already cleared target.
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
