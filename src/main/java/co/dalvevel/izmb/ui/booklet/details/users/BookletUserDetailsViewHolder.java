/*
 * Shows one booklet user: the name, the last action with its date, and the note left with that
 * action, all formatted through string resources.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;
import co.dalvevel.izmb.util.StringUtils;

import java.util.Date;

public class BookletUserDetailsViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.tvAction)
    TextView action;
    @BindView(R.id.tvActionNote)
    TextView note;

    public BookletUserDetailsViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }


    /**
     * Year, month and day are taken from the DateTime in that order and joined with slashes.
     */
    private String formatDate(DateTime dateTimes){
        // Wraps the date as "(در تاریخ year/month/day)"
        return String.format("(در تاریخ %s/%s/%s)", dateTimes.getYear(), dateTimes.getMonth(), dateTimes.getDay());
    }

    public void bind(BookletDetailsResponse.User user) {
        name.setText(user.getName());
        // Only NO_ACTION takes the all-dash branch. Any other value takes the first branch,
        // including a null action. For a null action the name shows a dash, but the date is still
        // built from getLastActionDate as epoch milliseconds through java.util.Date. That date is
        // converted by CalendarUtils.persianFromDate and then wrapped by formatDate.
        action.setText(user.getLastAction()!= BookletAction.NO_ACTION? context.getString(R.string.booklet_user_last_action,
                user.getLastAction() != null ? user.getLastAction().getName() : "-", formatDate(CalendarUtils.persianFromDate(new Date(user.getLastActionDate())))): context.getString(R.string.booklet_user_last_action,"-","-"));
        // The note is passed through StringUtils.valueOrDash before it is formatted into the
        // string resource.
        note.setText(context.getString(R.string.booklet_user_last_action_note,StringUtils.valueOrDash(user.getLastActionNote())));
    }
}
