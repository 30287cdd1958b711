/*
 * Shows one notification message in the messages list. The constructor inflates the row, binds its
 * views and keeps the context, the red error color and the header's original text colors. bind
 * then fills the row from a NotificationFormatter built for the item. The details section starts
 * collapsed on each bind and is toggled by the more button or by a tap on the row. The share
 * button hands the row view to BitmapUtils to build a share intent.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class MessagesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvHeader) TextView header;
    @BindView(R.id.tvMessage) TextView message;
    @BindView(R.id.tvDate) TextView date;

    @BindView(R.id.tvMore) TextView moreText;
    @BindView(R.id.btnMore) ImageButton btnMore;
    @BindView(R.id.moreSection) View moreSection;
    @BindView(R.id.btnShare) View btnShare;

    private Context context;
    private int redColor;
    /**
     * Saved from the inflated layout so a recycled row that was shown in red can get its normal
     * header colors back.
     */
    private ColorStateList headerColors;

    public MessagesViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messages, parent, false));
        ButterKnife.bind(this, itemView);

        context = parent.getContext();
        redColor = ContextCompat.getColor(context, R.color.izmb_red_500);
        headerColors = header.getTextColors();
    }

    private void toggleMoreSection(View button) {
        // The current visibility decides the new state: a collapsed section opens and an open one
        // closes, and the arrow icon changes to match.
        boolean show = moreSection.getVisibility() == View.GONE;

        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
    }

    private void shareMessage(View button) {
        Intent intent = BitmapUtils.createShareIntent(context, itemView);

        // With no intent the user sees an error dialog and no chooser is started.
        if (intent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
            return;
        }

        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_history)));
    }

    /**
     * Toggles in the same way as the more button, but for a tap anywhere on the row.
     */
    private void onItemClick(View v) {
        boolean show = moreSection.getVisibility() == View.GONE;

        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
    }

    public void bind(NotificationMessage item) {
        NotificationFormatter formatter = new NotificationFormatter(context, item);

        header.setText(formatter.getTitle());

        if (!formatter.isSuccessful())
            header.setTextColor(redColor);
        else
            header.setTextColor(headerColors);

        String msg = formatter.getBody();
        message.setText(msg);
        // A null body hides the message view instead of leaving an empty line.
        message.setVisibility(msg == null ? View.GONE : View.VISIBLE);

        date.setText(CalendarUtils.persianFromDate(formatter.getDate()).getDateText());

        String details = formatter.getDetailsHtml();
        // Collapsed on every bind, since a recycled row may still be expanded from the item it
        // showed before.
        moreSection.setVisibility(View.GONE);
        // Details come as HTML and are rendered with Html.fromHtml, and an empty or null string
        // sets empty text.
        moreText.setText(TextUtils.isEmpty(details) ? "" : Html.fromHtml(details));
        // The more button is shown whenever details is not null, and it is reset to the expand
        // icon to match the collapsed section.
        if (details != null) {
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setImageResource(R.drawable.ic_expand_more_black_24dp);
            btnMore.setOnClickListener(this::toggleMoreSection);
        } else
            btnMore.setVisibility(View.GONE);

        btnShare.setOnClickListener(this::shareMessage);

        itemView.setOnClickListener(this::onItemClick);
    }
}
