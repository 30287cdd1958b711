package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds only swipeRefresh and list. This screen has no click handlers to wire.
 */
public class FlightHistoryFragment_ViewBinding implements Unbinder{
    public FlightHistoryFragment_ViewBinding(FlightHistoryFragment target,View source){
        target.swipeRefresh = Utils.f(source,R.id.swipeRefresh,"field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.list = Utils.f(source,R.id.list,"field 'list'", RecyclerView.class);
    }
}
