/*
 * Shows one role group: the role's name as a title, then that group's users in a nested vertical
 * list with dividers. Each bind builds a BookletUserDetailsAdapter filled with the group's users
 * and attaches it to the inner list.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class BookletUserViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.tvRole)
    TextView role;
    @BindView(R.id.list)
    RecyclerView list;

    public BookletUserViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(BookletUserAdapter.BookletUserGroup group) {
        role.setText(group.getRole().getName());
        // A fresh adapter on every bind means users from a group shown earlier in this holder
        // never stay in the list.
        BookletUserDetailsAdapter adapter = new BookletUserDetailsAdapter(context);
        adapter.addUsers(group.getUsers());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(linearLayoutManager);
        // Binding can repeat on the same holder, so the divider is added only while none is
        // present.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // Turning nested scrolling off leaves scrolling to the outer list, so the inner list does
        // not take the gesture.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }
}
