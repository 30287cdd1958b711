/*
 * Keeps the shortcut rows in an ArrayList and applies inserts, removals and drag moves to it,
 * notifying RecyclerView of each change. getItems hands out that same list, not a copy, so callers
 * see the current order.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.WidgetListItem;

import java.util.ArrayList;
import java.util.Collections;

public class ShortcutsAdapter extends RecyclerView.Adapter implements ShortcutItemListener {
    private ArrayList<WidgetListItem> items = new ArrayList<>();

    public void insertItem(int position, WidgetListItem item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public ArrayList<WidgetListItem> getItems() {
        return items;
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Shifts the item one step at a time by swapping neighbours, keeping the others' relative
     * order. Example: moving 0 to 2 in [A, B, C] gives [B, A, C], then [B, C, A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShortcutViewHolder) {
            ((ShortcutViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutViewHolder(parent);
    }
}
