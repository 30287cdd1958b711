/*
 * Booklet details row that lists the periods of an automatic ACH transfer in a nested
 * RecyclerView. bind builds a new AchAutoDatesAdapter on every call, sets up the list and feeds it
 * the periods from the response's AchAutoTransferDetail. The adapter creates AchDatesViewHolder
 * rows, each showing one period's issue date in the Persian calendar and its factor number. A null
 * response or detail leaves the list empty.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.AchAutoTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AchAutoDatesViewHolder extends BookletDetailsViewHolder {
    @BindView(R.id.list)
    RecyclerView list;
    private Context context;

    public AchAutoDatesViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_booklet_details_auto_dates);
        this.context = context;
    }

    @Override
    public void bind(BookletDetailsResponse item) {
        // A new adapter on each bind means a rebind replaces the earlier periods rather than
        // appending to them, even though addPeriods itself appends.
        AchAutoDatesAdapter adapter = new AchAutoDatesAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // Guard so that binding a recycled holder again does not stack a second divider.
        if (list.getItemDecorationCount() == 0)
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Turns off nested scrolling so the inner list does not scroll on its own inside the
        // scrolling details screen.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        if (item != null && item.getAchAutoTransferDetail() != null)
            adapter.addPeriods(item.getAchAutoTransferDetail().getPeriods());
    }

    static class AchDatesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView date;

        @BindView(R.id.tvFactor)
        TextView factor;

        private Context context;

        public AchDatesViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the booklet_show_date_format string resource with the year, month and day from the
         * DateTime, in that order.
         */
        private String formatDate(DateTime date) {
            String format = context.getString(R.string.booklet_show_date_format);
            return String.format(format, date.getYear(), date.getMonth(), date.getDay());
        }

        void bindPeriod(AchAutoTransferDetail.Period period) {
            // getIssueDate is used as epoch milliseconds for java.util.Date, which is then
            // converted to the Persian calendar.
            Date sourceDate = new Date(period.getIssueDate());
            date.setText(formatDate(CalendarUtils.persianFromDate(sourceDate)));
            // A null factor number is shown as a dash.
            factor.setText(context.getString(
                    R.string.factor_number_desc,
                    period.getFactorNumber() != null ? period.getFactorNumber() : "-"));
        }
    }

    static class AchAutoDatesAdapter extends RecyclerView.Adapter<AchDatesViewHolder> {
        private Context context;

        private List<AchAutoTransferDetail.Period> periods = new ArrayList<>();

        public AchAutoDatesAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends to the existing list instead of replacing it. A null list only triggers a
         * refresh.
         */
        public void addPeriods(List<AchAutoTransferDetail.Period> periods) {
            if (periods != null)
                this.periods.addAll(periods);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(AchDatesViewHolder viewHolder, int position) {
            viewHolder.bindPeriod(periods.get(position));
        }

        @Override
        public AchDatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_auto_dates, parent, false);
            return new AchDatesViewHolder(context, view);
        }

        @Override
        public int getItemCount() {
            return periods.size();
        }
    }
}
