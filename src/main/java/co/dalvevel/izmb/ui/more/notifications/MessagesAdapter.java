package co.dalvevel.izmb.ui.more.notifications;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.chapar.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesViewHolder> {

    private ArrayList<NotificationMessage> messages = new ArrayList<>();

    /**
     * When append is false, the current list is emptied first. When it is true, the new items are
     * appended. A null list adds nothing, but the refresh still happens.
     */
    public void setMessages(List<NotificationMessage> messages, boolean append) {
        if (!append)
            this.messages.clear();
        if (messages != null)
            this.messages.addAll(messages);
        // This does a full refresh with no per-item animations.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MessagesViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public MessagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessagesViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
