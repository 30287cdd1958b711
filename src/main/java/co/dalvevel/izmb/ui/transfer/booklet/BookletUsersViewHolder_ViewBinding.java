/*
 * Looks up the card, switch and name views of one row by their ids and stores them in the holder,
 * throwing if any is missing. unbind sets them to null and throws if called a second time.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BookletUsersViewHolder_ViewBinding implements Unbinder {
    private BookletUsersViewHolder target;


    public BookletUsersViewHolder_ViewBinding(BookletUsersViewHolder holder, View root){
        this.target = holder;
        holder.card = Utils.findRequiredViewAsType(root,R.id.card,"field 'card'", CardView.class);
        holder.activeSwitch = Utils.findRequiredViewAsType(root,R.id.swActive,"field 'activeSwitch'", SwitchCompat.class);
        holder.name = Utils.findRequiredViewAsType(root,R.id.tvName,"field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        BookletUsersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.card = null;
        target.activeSwitch = null;
        target.name = null;
    }
}
