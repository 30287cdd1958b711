/*
 * Holds news items for a RecyclerView, with one NewsViewHolder per row bound to the item at its
 * position. setNews replaces or extends the list and clearNews empties it. Each change triggers a
 * full redraw.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.notification.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    private List<NewsItem> news = new ArrayList<>();

    /**
     * When append is false, existing news is dropped first. Otherwise the items are appended. Null
     * input adds nothing.
     */
    public void setNews(List<NewsItem> news, boolean append) {
        if (!append)
            this.news.clear();
        if (news != null) {
            this.news.addAll(news);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.bind(news.get(position));
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }

    /**
     * Has the same visible effect as setNews(null, false): the count drops to zero and every row
     * is redrawn.
     */
    public void clearNews() {
        news = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
}
