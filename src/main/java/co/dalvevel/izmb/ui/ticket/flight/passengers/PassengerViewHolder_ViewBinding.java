/*
 * Attaches PassengerViewHolder's card, checkbox and type label to an item_passenger row by id, and
 * nulls those three fields on unbind.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class PassengerViewHolder_ViewBinding implements Unbinder {
    private PassengerViewHolder target;

    public PassengerViewHolder_ViewBinding(PassengerViewHolder target, View source) {
        this.target = target;
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        // Like the other lookups, this throws if cbPassenger is absent or is not an
        // AppCompatCheckBox.
        target.passenger = Utils.findRequiredViewAsType(source, R.id.cbPassenger, "field 'passenger'", AppCompatCheckBox.class);
        target.passengerType = Utils.findRequiredViewAsType(source, R.id.tvPassengerType, "field 'passengerType'", TextView.class);
    }

    @Override
    public void unbind() {
        PassengerViewHolder target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.card = null;
        target.passenger = null;
        target.passengerType = null;
    }
}
