/*
 * Connects FlightInfoFragment to its inflated layout. The constructor finds each required view by
 * id, checks its type and stores it in the matching fragment field, then attaches a click listener
 * that routes the select button to onSelectClick. ButterKnife.bind in the fragment's onCreateView
 * creates it, and unbind clears the fields again.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null in unbind so a second unbind can be detected.
     */
    private FlightInfoFragment target;

    public FlightInfoFragment_ViewBinding(FlightInfoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is not in the layout or the view has a
        // different type, using the quoted description to name the field in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.passengerCount = Utils.findRequiredViewAsType(source, R.id.tvPassengerCount, "field 'passengerCount'",
                TextView.class);
        target.ivAirlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'ivAirlineLogo'",
                ImageView.class);
        target.tvFlightNumber = Utils.findRequiredViewAsType(source, R.id.tvFlightNumber, "field 'tvFlightNumber'",
                TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.tvAirplane = Utils.findRequiredViewAsType(source, R.id.tvAirplane, "field 'tvAirplane'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvSpecialServices = Utils.findRequiredViewAsType(source, R.id.tvSpecialServices, "field 'tvSpecialServices'",
                TextView.class);
        target.tvAdultPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultPrice, "field 'tvAdultPrice'",
                TextView.class);
        target.tvChildPrice = Utils.findRequiredViewAsType(source, R.id.tvChildPrice, "field 'tvChildPrice'",
                TextView.class);
        target.tvInfantPrice = Utils.findRequiredViewAsType(source, R.id.tvInfantPrice, "field 'tvInfantPrice'",
                TextView.class);
        // The select button is not kept in a field; it is looked up only to receive the listener.
        View view = Utils.findRequiredView(source, R.id.btnSelectTicket, "method 'onSelectClick'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a fast double tap calls onSelectClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FlightInfoFragment target = this.target;
        // Calling unbind a second time is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each view field set in the constructor is cleared so the fragment stops holding the old
        // views.
        target.root = null;
        target.tvDate = null;
        target.passengerCount = null;
        target.ivAirlineLogo = null;
        target.tvFlightNumber = null;
        target.tvClass = null;
        target.tvId = null;
        target.tvAirplane = null;
        target.tvType = null;
        target.tvSpecialServices = null;
        target.tvAdultPrice = null;
        target.tvChildPrice = null;
        target.tvInfantPrice = null;
    }
}
