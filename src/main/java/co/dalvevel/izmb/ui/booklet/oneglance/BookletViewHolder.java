/*
 * Displays one booklet item in a list row and opens its detail screen on tap. bind fills each text
 * view from the item through string resources, using a dash for missing values. It turns the
 * creation and expiration values into a DateTime via CalendarUtils before formatDate renders them.
 * BookletAdapter builds the holder and passes the context used here for strings and for starting
 * the activity.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import java.util.Date;

public class BookletViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvBookletId)
    TextView tvId;
    @BindView(R.id.tvOperation)
    TextView tvOperation;
    @BindView(R.id.tvBookletSource)
    TextView tvSource;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
    @BindView(R.id.tvCreationDate)
    TextView tvCreationDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    private Context context;

    public BookletViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    private String formatDate(DateTime dateTime) {
        // Parts are joined with %s as year/month/day hour:minute, so each value appears in its own
        // string form and this method adds no padding.
        return String.format("%s/%s/%s %s:%s", dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(), dateTime.getMinute());
    }

    private void openDetails(BookletItem item, View view) {
        Intent intent = new Intent(context, BookletDetailsActivity.class);
        // The detail screen receives only the booklet id under the key bookletId, not the whole
        // item.
        intent.putExtra("bookletId", item.getBookletId());
        context.startActivity(intent);
    }

    public void bind(BookletItem item) {
        // The listener is set on each bind so that a reused row opens the item it currently shows,
        // not the one it was created for.
        itemView.setOnClickListener(v -> openDetails(item, v));
        tvId.setText(context.getString(R.string.booklet_id, StringUtils.valueOrDash(item.getBookletId())));
        tvSource.setText(item.getSource());
        // A missing service name, like a missing status below, is shown as a dash instead of
        // failing on the getName call.
        tvOperation.setText(
                context.getString(
                        R.string.booklet_operation,
                        item.getServiceName() == null ? "-" : item.getServiceName().getName()
                )
        );
        tvAmount.setText(context.getString(R.string.booklet_amount, item.getAmount()));
        tvDescription.setText(context.getString(R.string.booklet_description, StringUtils.valueOrDash(item.getDescription())));
        tvStatus.setText(
                context.getString(
                        R.string.booklet_status,
                        item.getStatus() == null ? "-" : item.getStatus().getName()
                )
        );
        // Creation and expiration values take the same path: wrapped in a Date, converted by
        // CalendarUtils.persianFromDate and formatted by formatDate.
        Date creationDate = new Date(item.getCreationDate());
        tvCreationDate.setText(
                context.getString(
                        R.string.booklet_creation_date,
                        formatDate(CalendarUtils.persianFromDate(creationDate))
                )
        );
        Date expirationDate = new Date(item.getExpirationDate());
        tvExpirationDate.setText(
                context.getString(
                        R.string.booklet_expiration_date,
                        formatDate(CalendarUtils.persianFromDate(expirationDate))
                )
        );
    }
}
