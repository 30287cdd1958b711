/*
 * Each holder inflates its own item_contact row. On every bind it fills the row from a ContactItem
 * and points the row tap at the shared listener with that item's phone.
 */
package co.dalvevel.izmb.ui.common.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

/**
 * One contact row: photo when the contact has one, name and mobile number.
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    ImageView avatar;
    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.tvMobile)
    TextView mobile;

    private final ContactsAdapter.OnContactSelectedListener listener;

    public ContactViewHolder(ViewGroup parent, ContactsAdapter.OnContactSelectedListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
        this.listener = listener;
        // Binding comes after super because itemView is set there.
        ButterKnife.bind(this, itemView);
    }

    public void bind(ContactsAdapter.ContactItem item) {
        name.setText(item.getName());
        mobile.setText(item.getPhone());
        if (item.getAvatar() != null) {
            avatar.setImageBitmap(item.getAvatar());
            avatar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout fixed, and clearing the image stops
            // a reused row showing the previous contact's photo.
            avatar.setImageDrawable(null);
            avatar.setVisibility(View.INVISIBLE);
        }
        // Replaced on each bind so a reused row reports its current item; with a null listener,
        // taps do nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onContactSelected(item.getPhone());
        });
    }
}
