/*
 * Backs a RecyclerView of deposit number strings the user has picked, inflating
 * item_selected_deposit rows and binding each row to its string. The adapter is itself the
 * OnRemoveListener for every row, so a tap on a row's remove button comes back here, deletes that
 * value from the list and animates only that row. Callers append with addDeposits, reset with
 * clearDeposits and read the current selection with getDeposits.
 */
package co.dalvevel.izmb.ui.otc.assessment.deposits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedDepositAdapter extends RecyclerView.Adapter<SelectedDepositViewHolder> implements SelectedDepositViewHolder.OnRemoveListener {

    private Context context;
    /**
     * clearDeposits swaps this for a fresh list, so a list obtained earlier from getDeposits stops
     * tracking the adapter after a clear.
     */
    private ArrayList<String> selectedDeposits = new ArrayList<>();

    public SelectedDepositAdapter(Context context) {
        this.context = context;
    }

    public void addDeposits(List<String> deposits) {
        selectedDeposits.addAll(deposits);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it skip the adapter's notify calls.
     */
    public List<String> getDeposits() {
        return selectedDeposits;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedDepositViewHolder holder, int position) {
        holder.bind(selectedDeposits.get(position));
    }

    @NonNull
    @Override
    public SelectedDepositViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_selected_deposit, parent, false);
        return new SelectedDepositViewHolder(v, this);
    }

    public void clearDeposits() {
        selectedDeposits = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return selectedDeposits.size();
    }

    @Override
    public void onRemove(String depositNumber) {
        // The row is found by value, not by position, so with duplicate numbers the first match is
        // the one removed.
        int index = selectedDeposits.indexOf(depositNumber);
        selectedDeposits.remove(index);
        notifyItemRemoved(index);
    }
}
