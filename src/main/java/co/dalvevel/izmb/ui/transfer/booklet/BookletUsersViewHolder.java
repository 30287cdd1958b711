/*
 * Shows one approver row as a card with the name and a switch that mirrors the user's active flag.
 * Toggling the switch, either directly or by tapping the card, writes the new state back into the
 * user object, which the activity later reads.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import co.dalvevel.izmb.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

public class BookletUsersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.swActive)
    SwitchCompat activeSwitch;
    @BindView(R.id.tvName)
    TextView name;

    public BookletUsersViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void onCardClick(View view){
        // Tapping the card does nothing while the switch is disabled, which is the case when users
        // are not removable.
        if (activeSwitch.isEnabled()) activeSwitch.setChecked(!activeSwitch.isChecked());
    }

    public void bind(BookletDetailsResponse.User user,boolean userRemovable){

        activeSwitch.setEnabled(userRemovable);
        activeSwitch.setChecked(user.isActiveUser());

        // Writes each change straight into the user object, so no separate save step is needed
        // before the activity reads the list.
        activeSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            user.setActiveUser(checked);
        });

        card.setOnClickListener(this::onCardClick);
        name.setText(user.getName());
    }
}
