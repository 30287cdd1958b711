/*
 * Holds the card's deposits for the RecyclerView and passes each row's remove request to the
 * listener. Rows are typed by position only, and create turns each type into the matching holder
 * class.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;

import java.util.ArrayList;
import java.util.List;

public class CardDepositsAdapter extends RecyclerView.Adapter<CardDepositViewHolder> {
    private ArrayList<CardDepositsResponse.CardDeposit> deposits = new ArrayList<>();
    private CardDepositListener listener = null;

    public CardDepositsAdapter(CardDepositListener listener) {
        this.listener = listener;
    }

    public void addDeposits(List<CardDepositsResponse.CardDeposit> list) {
        if (list != null) {
            // Appends to the list, so callers that want a fresh list call clearDeposits first, as
            // the activity does. A null list still triggers a refresh.
            deposits.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so any changes callers make show up in the adapter.
     */
    public ArrayList<CardDepositsResponse.CardDeposit> getDeposits() {
        return this.deposits;
    }

    @Override
    public void onBindViewHolder(CardDepositViewHolder holder, int position) {
        holder.bind(this.deposits.get(position));
    }

    @Override
    public CardDepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CardDepositViewHolder.create(parent, viewType, listener);
    }

    public void clearDeposits() {
        // A new list replaces the old one, so a list obtained earlier from getDeposits no longer
        // reflects the adapter.
        deposits = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    // 0: main account row, 1: first additional account row, 2: any further row
    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to themselves, and position 5 maps to 2. The type depends only on
        // the position, not on whether the item is a main deposit.
        return position >= 2 ? 2 : position;
    }
}
