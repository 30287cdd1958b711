/*
 * Top-level adapter for the booklet details screen, where each item is a BookletDetailsResponse
 * and its detail type picks the holder that shows it. getItemViewType maps the detail type to an
 * int, onCreateViewHolder turns that int into a holder subclass, and onBindViewHolder passes the
 * item to the holder's bind. After replaceDetails the list holds exactly one response.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class BookletDetailsAdapter extends RecyclerView.Adapter<BookletDetailsViewHolder>  {

    private Context context;
    private AutoDatesViewHolder.DatesAdapterListener listener;

    private List<BookletDetailsResponse> details = new ArrayList<>();

    public BookletDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener is passed only to AutoDatesViewHolder. With the one-argument constructor it
     * stays null.
     */
    public BookletDetailsAdapter(Context context, AutoDatesViewHolder.DatesAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BookletDetailsViewHolder holder, int position) {
        holder.bind(details.get(position));
    }

    @NonNull
    @Override
    public BookletDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 (BATCH_TRANSFER) has no case of its own and falls to the default. So does -1,
        // which covers any unmatched detail type. Both get a BatchDestinationsViewHolder.
        switch (viewType) {
            case 1:
                return new AchBatchDestinationsViewHolder(context, parent);
            case 2:
                return new AutoDatesViewHolder(context, parent, listener);
            case 3:
                return new AchAutoDatesViewHolder(context, parent);
            default:
                return new BatchDestinationsViewHolder(context, parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (details.get(position).getDetailType()) {
            case BATCH_TRANSFER:
                return 0;
            case ACH_BATCH_TRANSFER:
                return 1;
            case AUTO_TRANSFER:
                return 2;
            case ACH_AUTO_TRANSFER:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Clears before adding, so after this call getItemCount is 1 and position 0 holds the given
     * response.
     */
    public void replaceDetails(BookletDetailsResponse details) {
        this.details.clear();
        this.details.add(details);
        notifyDataSetChanged();
    }
}
