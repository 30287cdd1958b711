/*
 * Feeds DynamicWidgetItem entries to a RecyclerView and keeps them sorted by ord. It passes each
 * entry, together with one shared login flag, to a DynamicWidgetViewHolder. The adapter is its own
 * Comparator, so addItems re-sorts the whole list after appending. setLoginRequired changes the
 * flag for every row and redraws them all.
 */
package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DynamicWidgetAdapter extends RecyclerView.Adapter<DynamicWidgetViewHolder> implements Comparator<DynamicWidgetsResponse.DynamicWidgetItem> {

    private List<DynamicWidgetsResponse.DynamicWidgetItem> items = new ArrayList<>();

    private DynamicWidgetViewHolder.ItemClickListener listener;

    /**
     * Passed to every holder's bind; a row whose item needs login is drawn disabled while this is
     * false.
     */
    private boolean loginRequired;

    public DynamicWidgetAdapter(DynamicWidgetViewHolder.ItemClickListener listener, boolean loginRequired) {
        this.listener = listener;
        this.loginRequired = loginRequired;
    }

    public void addItems(List<DynamicWidgetsResponse.DynamicWidgetItem> items) {
        this.items.addAll(items);
        // Sorting the merged list keeps the order global across batches, and Collections.sort is
        // stable, so items with equal ord keep the order they arrived in.
        Collections.sort(this.items, this);
        notifyDataSetChanged();
    }

    // Orders widgets by their ord value
    @Override
    public int compare(DynamicWidgetsResponse.DynamicWidgetItem dynamicWidgetItem, DynamicWidgetsResponse.DynamicWidgetItem t1) {
        // Integer.compare avoids the overflow that subtracting two ord values could cause; for
        // ords 5 and 2 it returns a positive value, so the item with ord 2 is placed first.
        return Integer.compare(dynamicWidgetItem.getOrd(), t1.getOrd());
    }

    @Override
    public DynamicWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_dynamic, parent, false);
        return new DynamicWidgetViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(DynamicWidgetViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), loginRequired);
    }

    public void setLoginRequired(boolean required) {
        this.loginRequired = required;
        // Every row is rebound because the disabled state of any tile may change with the flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
