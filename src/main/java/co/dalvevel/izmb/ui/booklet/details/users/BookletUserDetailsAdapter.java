/*
 * Nested adapter that shows one row per user inside a role group. It inflates
 * item_booklet_user_details and hands each User to a BookletUserDetailsViewHolder.
 * BookletUserViewHolder creates a new instance on each bind and fills it once through addUsers.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class BookletUserDetailsAdapter extends RecyclerView.Adapter<BookletUserDetailsViewHolder> {

    private Context context;
    private List<BookletDetailsResponse.User> users = new ArrayList<>();

    public BookletUserDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list and refreshes everything. The list passed in must not be null,
     * because addAll throws on null.
     */
    public void addUsers(List<BookletDetailsResponse.User> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookletUserDetailsViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @NonNull
    @Override
    public BookletUserDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_user_details, parent, false);
        return new BookletUserDetailsViewHolder(context, view);
    }

    /**
     * Each position gets its own view type, so a holder is never moved to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
