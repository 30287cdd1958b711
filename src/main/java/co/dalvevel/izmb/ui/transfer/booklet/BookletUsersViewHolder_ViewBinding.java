package co.dalvevel.izmb.ui.transfer.booklet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c;

import co.dalvevel.izmb.R;

public class BookletUsersViewHolder_ViewBinding implements Unbinder {

    public BookletUsersViewHolder_ViewBinding(BookletUsersViewHolder holder, View root){
        // These ids are looked up in the row view that the adapter inflates from
        // item_change_booklet_users.
        holder.card = c.f(root,R.id.card,"field 'card'", CardView.class);
        holder.activeSwitch = c.f(root,R.id.swActive,"field 'activeSwitch'", SwitchCompat.class);
        holder.name = c.f(root,R.id.tvName,"field 'name'", TextView.class);
    }
}
