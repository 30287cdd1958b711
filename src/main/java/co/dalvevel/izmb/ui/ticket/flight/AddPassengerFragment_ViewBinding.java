/*
 * Connects AddPassengerFragment to its inflated layout. The constructor fills the fragment's four
 * view fields and routes clicks on btnSelect and cardAddPassenger to onSelectClick and
 * onAddPassengerClick, and unbind clears those fields again.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AddPassengerFragment_ViewBinding implements Unbinder {
    private AddPassengerFragment target;

    public AddPassengerFragment_ViewBinding(AddPassengerFragment target, View source) {
        this.target = target;
        // Each lookup fails at once when the id is missing or has another type, and the quoted
        // text names the field in the error.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvAddPassenger = Utils.findRequiredViewAsType(source, R.id.tvAddPassenger, "field 'tvAddPassenger'", TextView.class);
        View view;
        // btnSelect is looked up once and serves as both the bound field and the click target.
        view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelectPassengers' and method 'onSelectClick'");
        target.btnSelectPassengers = Utils.castView(view, R.id.btnSelect, "field 'btnSelectPassengers'", Button.class);
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a double tap does not report the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectClick(clickedView);
            }
        });
        target.tvPassengersCount = Utils.findRequiredViewAsType(source, R.id.tvPassengerCount, "field 'tvPassengersCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardAddPassenger, "method 'onAddPassengerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddPassengerClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddPassengerFragment target = this.target;
        // Unbinding works once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.tvAddPassenger = null;
        target.btnSelectPassengers = null;
        target.tvPassengersCount = null;
    }
}
