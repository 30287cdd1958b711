/*
 * Booklet details row showing a list of plain date strings for an automatic transfer. Unlike the
 * other details rows, bind does not read the response. Instead it sets up the RecyclerView with a
 * new DatesAdapter and hands that adapter to a DatesAdapterListener, which can then fill it
 * through addDates. Each row puts one string in the date view and hides the factor view.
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
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoDatesViewHolder extends BookletDetailsViewHolder {
    @BindView(R.id.list)
    RecyclerView list;
    private Context context;
    /**
     * Supplied at construction and called on every bind, so it must not be null.
     */
    private DatesAdapterListener listener;

    public AutoDatesViewHolder(Context context, ViewGroup parent, DatesAdapterListener listener) {
        super(parent, R.layout.item_booklet_details_auto_dates);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(BookletDetailsResponse item) {
        DatesAdapter adapter = new DatesAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        // The adapter is handed over last, so the list is already configured when the listener
        // adds dates.
        listener.onAdapterReady(adapter);
    }

    public static class DatesAdapter extends RecyclerView.Adapter<DatesViewHolder> {
        private Context context;

        private List<String> dates = new ArrayList<>();

        DatesAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends and refreshes. Unlike the other adapters in this package, the argument must not
         * be null, because addAll is called on it directly.
         */
        public void addDates(List<String> dates) {
            this.dates.addAll(dates);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DatesViewHolder viewHolder, int position) {
            viewHolder.bind(dates.get(position));
        }

        @Override
        public DatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_auto_dates, parent, false);
            return new DatesViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    static class DatesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView date;

        @BindView(R.id.tvFactor)
        TextView factor;

        DatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String item) {
            date.setText(item);
            // Date rows have no factor number, so that view is set to GONE and takes no space.
            factor.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the owner receive each new DatesAdapter, since the holder keeps no reference to it.
     */
    public interface DatesAdapterListener {
        void onAdapterReady(DatesAdapter adapter);
    }
}
