/*
 * Scroll listener that calls onLoadMore once the list is scrolled to its end, for paging more
 * items in. It reads counts from the given LinearLayoutManager on every scroll event and can be
 * switched off through setEnabled.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold;
    private LinearLayoutManager layoutManager;
    private boolean enabled;

    public EndlessScrollListener(int visibleThreshold, LinearLayoutManager layoutManager) {
        enabled = true;
        this.visibleThreshold = visibleThreshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Fires when the items after the first visible one fit on screen: with 20 items, 5
        // children and the first visible at 15, 20 - 5 = 15 <= 15 holds. It keeps holding on every
        // further scroll event, so enabled is what stops repeated calls.
        if (totalItemCount - visibleItemCount <= layoutManager.findFirstVisibleItemPosition()) {
            // The passed value is the total plus the threshold, for example 20 + 10 = 30, not a
            // page index.
            int current_page = totalItemCount + visibleThreshold;
            if (enabled) onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);

    public void setEnabled(boolean active) {
        enabled = active;
    }
}
