/*
 * Connects AirportViewHolder's name and iataCode fields to the tvName and tvIataCode views, and
 * clears them again on unbind.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AirportViewHolder_ViewBinding implements Unbinder {
    private AirportViewHolder target;

    public AirportViewHolder_ViewBinding(AirportViewHolder target, View source) {
        this.target = target;
        // Throws if the view is missing from the item view or is not a TextView; the string names
        // the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
        target.iataCode = Utils.findRequiredViewAsType(source, R.id.tvIataCode, "field 'iataCode'", TextView.class);
    }

    @Override
    public void unbind() {
        AirportViewHolder target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
        target.iataCode = null;
    }
}
