/*
 * Feeds a RecyclerView with a list of ClubLink entries that only grows, one row per entry, each
 * shown by a ClubLinkViewHolder built from the item_simple_widget layout. Callers add entries one
 * at a time with addLink. The nested ClubLink holds the icon resource, title and url that the
 * holder binds.
 */
package co.dalvevel.izmb.ui.more.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

import java.util.ArrayList;
import java.util.List;

public class ClubLinkAdapter extends RecyclerView.Adapter<ClubLinkViewHolder> {

    private Context context;
    private List<ClubLink> links = new ArrayList<>();

    public ClubLinkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end and calls notifyDataSetChanged, so every visible row is rebound, not just
     * the new one.
     */
    public void addLink(ClubLink link) {
        links.add(link);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ClubLinkViewHolder holder, int position) {
        holder.bind(links.get(position));
    }

    @Override
    public ClubLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the XML layout params are applied.
        View view = inflater.inflate(R.layout.item_simple_widget, parent, false);
        return new ClubLinkViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    /**
     * Uses the position as the id; RecyclerView only relies on item ids when stable ids are turned
     * on with setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ClubLink {

        private String url;
        private int iconResId;
        private String title;

        public ClubLink(int iconResId, String title, String url) {
            this.iconResId = iconResId;
            this.title = title;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getTitle() {
            return title;
        }
    }
}
