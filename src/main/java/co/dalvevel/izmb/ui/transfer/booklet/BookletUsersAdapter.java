/*
 * Holds the approver list and binds each entry to a BookletUsersViewHolder, passing the same
 * userRemovable flag to every row. getUsers returns the same list whose objects the holders change
 * through their switches. That is how the activity reads the toggled state.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class BookletUsersAdapter extends RecyclerView.Adapter<BookletUsersViewHolder>{

    private Context context;
    private List<BookletDetailsResponse.User> users = new ArrayList<>();
    private boolean userRemovable;

    public BookletUsersAdapter(Context context , boolean userRemovable ){
        this.context = context;
        this.userRemovable = userRemovable;
    }

    public void addUser(BookletDetailsResponse.User user){
        users.add(user);
        // Refreshes the whole list on every add, and the activity adds users one at a time.
        notifyDataSetChanged();
    }

    public List<BookletDetailsResponse.User> getUsers(){
        return users;
    }

    @Override
    public void onBindViewHolder(BookletUsersViewHolder holder, int position) {
        holder.bind(users.get(position),userRemovable);
    }

    @Override
    public BookletUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_change_booklet_users, parent, false);
        return new BookletUsersViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView does not reuse
        // a holder across positions.
        return position;
    }
}
