package co.dalvevel.izmb.ui.common.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists contacts to pick a mobile number from: the user's own number, saved mobile destinations
 * and the phone's contacts, in the order they were added. A tap hands the number to the listener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    public interface OnContactSelectedListener {
        void onContactSelected(String mobile);
    }

    private final List<ContactItem> contacts;
    private final OnContactSelectedListener listener;

    /**
     * The given list is used as the adapter's own store and grows with addContacts. Rows are
     * inflated from the RecyclerView's context, so the context is not kept.
     */
    public ContactsAdapter(Context context, List<ContactItem> contacts, OnContactSelectedListener listener) {
        this.contacts = contacts;
        this.listener = listener;
    }

    /**
     * Appends after the rows already shown. A null list adds nothing.
     */
    public void addContacts(List<? extends ContactItem> items) {
        if (items == null || items.isEmpty())
            return;
        int start = contacts.size();
        contacts.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * One number of one contact. type tells where it came from: TYPE_DESTINATION (a saved
     * destination), TYPE_PHONE (the phone's contacts) or TYPE_ME (the user's own number).
     */
    public static class ContactItem {
        public static final int TYPE_DESTINATION = 0;
        public static final int TYPE_PHONE = 1;
        public static final int TYPE_ME = 2;

        private final String name;
        private final String phone;
        private final Bitmap avatar;
        private final int type;

        public ContactItem(String name, String phone, Bitmap avatar, int type) {
            this.name = name;
            this.phone = phone;
            this.avatar = avatar;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public Bitmap getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }
    }
}
