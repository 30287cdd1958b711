package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Finds the views by id and wires the clicks: btnSelect calls onSelectClick and cardAddPassenger
 * calls onAddPassengerClick. The card has no field and is used only as a click target.
 */
public class AddPassengerFragment_ViewBinding implements Unbinder {
    public AddPassengerFragment_ViewBinding(AddPassengerFragment target, View source) {
        target.list = Utils.f(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvAddPassenger = Utils.f(source, R.id.tvAddPassenger, "field 'tvAddPassenger'", TextView.class);
        View view;
        view = Utils.e(source, R.id.btnSelect, "field 'btnSelectPassengers' and method 'onSelectClick'");
        target.btnSelectPassengers = Utils.c(view, R.id.btnSelect, "field 'btnSelectPassengers'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onSelectClick(clickedView);
            }
        });
        target.tvPassengersCount = Utils.f(source, R.id.tvPassengerCount, "field 'tvPassengersCount'", TextView.class);
        view = Utils.e(source, R.id.cardAddPassenger, "method 'onAddPassengerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onAddPassengerClick(clickedView);
            }
        });
    }
}
