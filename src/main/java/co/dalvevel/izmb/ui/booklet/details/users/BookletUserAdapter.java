/*
 * Lists the users of a booklet grouped by role, one row per role. addUsers runs the flat user list
 * through BookletUserGroup.groupByRole and appends the groups. Each BookletUserViewHolder then
 * shows a role title with its own nested list of users. clear empties the groups so that a new set
 * can be added.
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
import co.dalvevel.izmb.api.model.booklet.Role;

import java.util.ArrayList;
import java.util.List;

public class BookletUserAdapter extends RecyclerView.Adapter<BookletUserViewHolder> {

    private Context context;
    private List<BookletUserGroup> groups = new ArrayList<>();

    public BookletUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to any existing groups, so calling it twice without clear shows a role group twice.
     */
    public void addUsers(List<BookletDetailsResponse.User> users) {
        this.groups.addAll(BookletUserGroup.groupByRole(users));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookletUserViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @NonNull
    @Override
    public BookletUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_user, parent, false);
        return new BookletUserViewHolder(context, view);
    }

    /**
     * Using the position as the view type gives each row its own type, so a holder is only
     * recycled back into the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void clear() {
        this.groups.clear();
        notifyDataSetChanged();
    }


    public static class BookletUserGroup {
        private Role role;
        private List<BookletDetailsResponse.User> users;

        public BookletUserGroup(Role role, List<BookletDetailsResponse.User> users) {
            this.role = role;
            this.users = users;
        }

        /**
         * Groups come out in a fixed order: creators, then approvers, then executors. A role with
         * no users gets no group. For users [A APPROVER, B CREATOR, C APPROVER] the result is
         * [CREATOR: B] then [APPROVER: A, C], and users keep their input order inside each group.
         */
        public static List<BookletUserGroup> groupByRole(List<BookletDetailsResponse.User> users) {
            List<BookletUserGroup> groups = new ArrayList<>();
            List<BookletDetailsResponse.User> creators = new ArrayList<>();
            List<BookletDetailsResponse.User> approvers = new ArrayList<>();
            List<BookletDetailsResponse.User> executors = new ArrayList<>();
            // A null list throws NullPointerException here. So does a user with a null role,
            // because switching on a null enum throws.
            for (BookletDetailsResponse.User user : users) {
                // There is no default branch, so any role other than these three is left out of
                // every group.
                switch (user.getRole()) {
                    case CREATOR:
                        creators.add(user);
                        break;
                    case APPROVER:
                        approvers.add(user);
                        break;
                    case EXECUTOR:
                        executors.add(user);
                        break;
                }
            }
            if (creators.size() > 0)
                groups.add(new BookletUserGroup(Role.CREATOR, creators));
            if (approvers.size() > 0)
                groups.add(new BookletUserGroup(Role.APPROVER, approvers));
            if (executors.size() > 0)
                groups.add(new BookletUserGroup(Role.EXECUTOR, executors));
            return groups;
        }

        public Role getRole() {
            return role;
        }

        public List<BookletDetailsResponse.User> getUsers() {
            return users;
        }
    }
}
