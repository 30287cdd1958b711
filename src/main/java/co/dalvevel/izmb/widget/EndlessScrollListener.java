package co.dalvevel.izmb.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when scrolling nears the end of the list. pageOffset grows by visibleThreshold
 * each time, so with 10 it goes 10, 20, 30.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The current offset index of data you have loaded
     */
    private int pageOffset = 0;
    /**
     * The total number of items in the dataset after the last load
     */
    private int previousTotal = 0;
    /**
     * True if we are still waiting for the last set of data to load.
     */
    private boolean loading = true;
    /**
     * When false, the end check still advances pageOffset and sets loading, but onLoadMore is not
     * called.
     */
    private boolean hasMore = true;

    /**
     * Amount added to the offset on each load
     */
    private int visibleThreshold;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Called when the RecyclerView has been scrolled.
     *
     * @param view   The RecyclerView which scrolled.
     * @param dx     The amount of horizontal scroll.
     * @param dy     The amount of vertical scroll.
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        int visibleItemCount = view.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // loading clears only when the item count grows. A load that adds nothing keeps loading
        // true, and no further loads trigger.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: total 20, visible 5, first visible 14 gives 15 <= 15, so a load triggers.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 1)) {
            // End has been reached

            pageOffset += visibleThreshold;

            if (hasMore)
                onLoadMore(pageOffset);

            loading = true;
        }
    }


    public int getPageOffset() {
        return this.pageOffset;
    }


    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Defines the process for actually loading more data based on the offset
     *
     * @param page - the new offset to load from
     */
    public abstract void onLoadMore(int page);


    /**
     * hasMore is left unchanged.
     */
    public void reset() {
        previousTotal = 0;
        loading = true;
        pageOffset = 0;
    }
}
