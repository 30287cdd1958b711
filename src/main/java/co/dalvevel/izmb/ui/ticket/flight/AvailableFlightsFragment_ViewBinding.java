/*
 * Connects AvailableFlightsFragment to its inflated layout. The constructor fills eight view
 * fields and wires a click only on fabSort, which calls onSortClick; the fragment sets every other
 * listener itself in setupViews. unbind nulls the same eight fields, which onDestroyView relies on
 * after calling it.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AvailableFlightsFragment_ViewBinding implements Unbinder {
    private AvailableFlightsFragment target;

    public AvailableFlightsFragment_ViewBinding(AvailableFlightsFragment target, View source) {
        this.target = target;
        // Each lookup fails at once when the id is missing or has another type, and the quoted
        // text names the field in the error.
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.layoutEmptyList, "field 'emptyList'", ViewGroup.class);
        target.changeInfo = Utils.findRequiredViewAsType(source, R.id.btnChangeInfo, "field 'changeInfo'", Button.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.nextDay = Utils.findRequiredViewAsType(source, R.id.tvNextDay, "field 'nextDay'", TextView.class);
        target.previousDay = Utils.findRequiredViewAsType(source, R.id.tvPreviousDay, "field 'previousDay'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabSort, "field 'sort' and method 'onSortClick'");
        target.sort = Utils.castView(view, R.id.fabSort, "field 'sort'", FloatingActionButton.class);
        // Debounced, so a second quick tap before the first is handled does not open a second sort
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSortClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AvailableFlightsFragment target = this.target;
        // Unbinding works once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyList = null;
        target.changeInfo = null;
        target.refreshLayout = null;
        target.list = null;
        target.nextDay = null;
        target.previousDay = null;
        target.date = null;
        target.sort = null;
    }
}
