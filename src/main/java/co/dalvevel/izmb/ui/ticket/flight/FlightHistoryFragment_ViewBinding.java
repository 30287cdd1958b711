/*
 * Connects FlightHistoryFragment to its layout by filling its swipeRefresh and list fields, which
 * unbind sets back to null; no clicks are wired.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightHistoryFragment_ViewBinding implements Unbinder{
    private FlightHistoryFragment target;

    public FlightHistoryFragment_ViewBinding(FlightHistoryFragment target,View source){
        this.target = target;
        // Fails at once if either id is missing or has another type.
        target.swipeRefresh = Utils.findRequiredViewAsType(source,R.id.swipeRefresh,"field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source,R.id.list,"field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FlightHistoryFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefresh = null;
        target.list = null;
    }
}
