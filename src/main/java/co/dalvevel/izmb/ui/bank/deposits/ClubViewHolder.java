/*
 * Shows the user's club membership row: name, club number, level as a rating, score text and last
 * update date. Its refresh button hands this row to ClubRefreshListener, and its share button
 * sends an image of the row through the system chooser. bindUser and bind do the same work; bind
 * is the ClubBindable entry, so a refresh handler can rebind the row.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.text.DecimalFormat;

public class ClubViewHolder extends RecyclerView.ViewHolder implements ClubBindable{

    @BindView(R.id.tvClub)
    TextView club;
    @BindView(R.id.tvNumber)
    TextView number;
    @BindView(R.id.rLevel)
    RatingBar level;
    @BindView(R.id.tvScore)
    TextView score;
    @BindView(R.id.tvEScore)
    TextView escore;
    @BindView(R.id.tvRemainScore)
    TextView remainScore;
    @BindView(R.id.btnRefresh)
    View refreshButton;
    @BindView(R.id.btnShare)
    View shareButton;
    @BindView(R.id.btnClubDetail)
    TextView detailButton;
    @BindView(R.id.tvUpdateDate)
    TextView updateDate;

    private Context context;
    /**
     * May be null, in which case refresh taps are ignored.
     */
    private ClubRefreshListener clubListener;

    public ClubViewHolder(ViewGroup parent,ClubRefreshListener clubListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        new DecimalFormat("###,###");
        this.clubListener = clubListener;
    }


    private void onRefreshClicked(View view) {
        if (clubListener != null)
            clubListener.onRefreshRequested(this);

    }

    private void onShareClicked(View view) {
        // A null image intent creates an error dialog instead of opening the chooser.
        Intent shareIntent = BitmapUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
            return;
        }
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_club)));
    }

    public void bindUser(User user) {
        // An empty or null name, and likewise an empty or null club number, show as -.
        club.setText(TextUtils.isEmpty(user.getName()) ? "-" : user.getName());
        number.setText(context.getString(R.string.club_number, TextUtils.isEmpty(user.getClubCif()) ? "-" : user.getClubCif()));
        // A null level shows zero stars.
        level.setRating(user.getClubLevel() == null ? 0 : user.getClubLevel());
        // The club last-update date as rendered by CalendarUtils in the Persian calendar; whether
        // it is empty picks the message below.
        String lastUpdate = CalendarUtils.persianFromDate(user.getClubLastUpdate()).toDateString();

        // With a club number the score texts are filled in. In both branches score and escore end
        // up hidden and only remainScore is shown.
        if (!TextUtils.isEmpty(user.getClubCif())) {
            score.setText(context.getString(R.string.club_score_desc, user.getClubScore()));
            escore.setText(context.getString(R.string.club_escore_desc, user.getClubEScore()));
            remainScore.setText(context.getString(R.string.club_remain_score_desc, user.getClubRemainScore()));
            score.setVisibility(View.GONE);
            remainScore.setVisibility(View.VISIBLE);
        } else {
            score.setVisibility(View.GONE);
            remainScore.setVisibility(View.VISIBLE);
            // Without a club number, an empty last-update date selects club_info_error; otherwise
            // no_club_info is shown.
            remainScore.setText(context.getString(TextUtils.isEmpty(lastUpdate) ? R.string.club_info_error : R.string.no_club_info));
        }
        escore.setVisibility(View.GONE);

        updateDate.setText(context.getString(R.string.club_last_update, !TextUtils.isEmpty(lastUpdate) ? lastUpdate : "-"));

        // Listeners are set again on each bind because the holder is recycled.
        refreshButton.setOnClickListener(this::onRefreshClicked);
        shareButton.setOnClickListener(this::onShareClicked);
    }

    @Override
    public void bind(User user) {
        bindUser(user);
    }
}
