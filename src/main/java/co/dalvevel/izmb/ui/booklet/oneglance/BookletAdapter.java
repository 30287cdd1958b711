/*
 * Backs a RecyclerView of booklet items with two lists: items caches every loaded item, and
 * filteredItems holds what is shown, with getItemCount and onBindViewHolder reading only
 * filteredItems. Pages arrive through addItems, which appends to the display and updates the
 * cache. filterByStatus rebuilds the display from the cache, so the cache must be filled before
 * filtering can show anything.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;

import java.util.ArrayList;
import java.util.List;

public class BookletAdapter extends RecyclerView.Adapter<BookletViewHolder> {
    private List<BookletItem> items = new ArrayList<>();
    private List<BookletItem> filteredItems = new ArrayList<>();
    private Context context;

    public BookletAdapter(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Keeps the full list: a list added to an empty display replaces the cache, a further page
     * is appended to it. When filterByStatus passes items itself, nothing changes, so the list is
     * never emptied before it is copied.
     */
    private void cacheAllItems(List<BookletItem> values) {
        if (values != items) {
            // The check runs after filteredItems.addAll, so the sizes match exactly when the
            // display was empty beforehand. A first page of 10 gives 10 == 10 and resets the
            // cache; a second page of 10 gives 20 != 10 and appends.
            if (filteredItems.size() == values.size()) {
                items.clear();
            }
            items.addAll(values);
        }
    }

    public void addItem(BookletItem item) {
        filteredItems.add(item);
    }

    public void addItems(List<BookletItem> values) {
        filteredItems.addAll(values);
        cacheAllItems(values);
        notifyDataSetChanged();
    }

    public void filterByStatus(BookletStatus status) {
        clearItems();
        // ONE_GLANCE stands for no filter: the whole cache is copied back through addItems, whose
        // cache step is skipped because the list passed is items itself.
        if (status == BookletStatus.ONE_GLANCE) {
            addItems(items);
        } else {
            for (BookletItem item : items) {
                // Other statuses copy matching items one by one through addItem, which does not
                // notify; the single notify after the branch redraws once.
                if (item.getStatus() == status)
                    addItem(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BookletViewHolder holder, int position) {
        BookletItem item = filteredItems.get(position);
        holder.bind(item);
    }

    @Override
    public BookletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_booklet, parent, false);
        return new BookletViewHolder(context, view);
    }

    public void clearItems() {
        filteredItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so a holder is only reused for the same
        // position.
        return position;
    }
}
