/*
 * Lists purchasable pin options in a RecyclerView and reports taps to an OptionClickListener.
 * Options arrive one at a time through addOption, each bind attaches a click lambda to its row,
 * and a tap passes through onItemClicked and dispatchOptionClick to the listener with the option
 * at the row's current position.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.pin.PinOption;

import java.util.ArrayList;

/**
 * Declared with the raw Adapter type, so onBindViewHolder receives a plain ViewHolder and has to
 * check and cast it.
 */
public class PurchaseOptionAdapter extends RecyclerView.Adapter {

    private ArrayList<PinOption> options;
    private OptionClickListener clickListener;

    public interface OptionClickListener {
        void onOptionSelected(PinOption option);
    }

    public PurchaseOptionAdapter(OptionClickListener listener) {
        options = new ArrayList<>();
        clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click lambda reads the holder's current position at click time.
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder) holder).bind(options.get(position), v -> {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an adapter item, for example
                // after a removal or during a pending data change, so that tap is ignored.
                if (current != RecyclerView.NO_POSITION) {
                    onItemClicked(current, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * position must lie between 0 and the current size or ArrayList throws; inserting at 0 into
     * two options moves them to 1 and 2, and notifyItemInserted updates only the new row.
     */
    public void addOption(int position, PinOption option) {
        options.add(position, option);
        notifyItemInserted(position);
    }

    private void onItemClicked(int position, View v) {
        dispatchOptionClick(position);
    }

    private void dispatchOptionClick(int position) {
        // With a null listener, taps do nothing.
        if (clickListener != null) {
            clickListener.onOptionSelected(options.get(position));
        }
    }
}
