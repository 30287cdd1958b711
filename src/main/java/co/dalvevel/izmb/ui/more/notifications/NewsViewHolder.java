/*
 * Shows one news item as a title and a converted date in the feed list, and opens the item's link
 * when the row is tapped. The date string is parsed with the pattern below and then shown through
 * CalendarUtils as a Persian date and time.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.notification.NewsItem;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(android.R.id.text1) TextView titleText;
    @BindView(android.R.id.text2) TextView timeText;

    private Context context;

    /**
     * Expects dates in the form year-month-day hour:minute:second, read with the device's default
     * locale, and each holder has its own instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public NewsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false));
        ButterKnife.bind(this, itemView);

        context = parent.getContext();
    }

    private void openLink(NewsItem news, View view) {
        // The link is opened with ACTION_VIEW, so the system picks the app that handles it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getLink())));
    }

    public void bind(NewsItem news) {
        titleText.setText(news.getTitle());

        // An unparseable date is logged, and the time text is cleared.
        try {
            timeText.setText(CalendarUtils.persianFromDate(dateFormat.parse(news.getDate())).getDateTimeText());
        } catch (ParseException e) {
            e.printStackTrace();
            timeText.setText("");
        }

        // The listener is replaced on each bind so a recycled row opens the link of its current
        // item.
        itemView.setOnClickListener(view -> openLink(news, view));

    }
}
