package co.dalvevel.izmb.ui.tools.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.OnScrollListener} implementation for endless scroll.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int visibleThreshold;
    private LinearLayoutManager layoutManager;
    private boolean loadMoreEnabled = true;

    /**
     * @param layoutManager LinearLayoutManager of the RecyclerView
     * @param threshold     added to the current item count to get the offset passed to {@link #onLoadMore(int)}
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager, int threshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = threshold;
    }

    /**
     * This can fire on every scroll event while the condition holds, so callers should call
     * setLoadMoreEnabled(false) to suppress repeat calls.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // getChildCount counts attached child views, not adapter items.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        if (totalItemCount - visibleItemCount <= layoutManager.findFirstVisibleItemPosition()) {
            // For example, 20 items with a threshold of 10 gives an offset of 30.
            int offset = totalItemCount + visibleThreshold;

            if (loadMoreEnabled) {
                onLoadMore(offset);
            }
        }
    }

    /**
     * Loads more data starting at the given offset.
     */
    public abstract void onLoadMore(int offset);

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }
}
