/*
 * Feeds a RecyclerView with a mixed list of bank accounts, bank cards and club entries, each
 * wrapped in a DepositItem whose getViewType picks the row layout. Row actions pass straight to
 * the holders through the listeners given at construction. Filtering goes through a lazily built
 * DepositsFilter, which keeps the list it was built on and swaps the adapter's items for its
 * result. clearItems, insertItem and reapplyFilter drop the filter, so the next getFilter call
 * builds a new one over the current list.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BankDepositsAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The rows on screen. DepositsFilter.publishResults replaces this reference with its result
     * list and can set it to null, which getItemCount treats as empty.
     */
    ArrayList<DepositItem> items = new ArrayList<>();
    /**
     * Built lazily by getFilter over the items list current at that moment; null means the next
     * getFilter call rebuilds it.
     */
    DepositsFilter filter;
    private DepositActionListener actionListener;
    private ClubRefreshListener clubListener;
    private CardViewHolder.LoginChecker loginChecker;

    public BankDepositsAdapter(DepositActionListener actionListener, ClubRefreshListener clubListener, CardViewHolder.LoginChecker loginChecker) {
        this.actionListener = actionListener;
        this.clubListener = clubListener;
        this.loginChecker = loginChecker;
    }

    /**
     * Skips an item that is already present by equals, so a card whose PAN matches a shown card is
     * not added twice. The index must lie within 0..size, or ArrayList throws.
     */
    public void insertItem(int index, DepositItem item) {
        if (!items.contains(item)) {
            filter = null;
            items.add(index, item);
            notifyItemInserted(index);
        }
    }

    /**
     * Appends without checking for duplicates and without resetting the filter; a null list is
     * ignored.
     */
    public void addItems(List<DepositItem> cards) {
        if (cards != null) {
            items.addAll(cards);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        filter = null;
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    // Restores the unfiltered list, drops manually added cards (no CIF) and re-runs the last filter
    public void reapplyFilter() {
        // restoreAdapter puts back the list the filter was built on and returns its last
        // constraint, or null if it never filtered.
        String query = filter != null ? filter.restoreAdapter() : null;
        filter = null;
        if (items != null) {
            Iterator<DepositItem> it = items.iterator();
            while (it.hasNext()) {
                DepositItem item = it.next();
                // Manual cards are card rows (type 1) whose BankCard has no CIF. Removal goes
                // through the iterator so the loop does not hit a ConcurrentModificationException.
                if ((item.getViewType() == 1) && item.getCard().card.getCif() == null)
                    it.remove();
            }
            notifyDataSetChanged();
        }
        // getFilter now builds a fresh filter over the pruned list, so the re-run query no longer
        // sees the removed manual cards.
        if (query != null)
            getFilter().filter(query);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new DepositsFilter(this, items);
        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DepositItem item = items.get(position);
        if (holder instanceof AccountViewHolder)
            ((AccountViewHolder) holder).bindAccount(item.getAccount());
        else if (holder instanceof CardViewHolder)
            ((CardViewHolder) holder).bind(item.getCard());
        else if (holder instanceof ClubViewHolder)
            ((ClubViewHolder) holder).bindUser(item.user);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers match DepositItem.getViewType. An empty item (-1) reaches the exception
        // branch.
        if (viewType == 0)
            return new AccountViewHolder(parent, actionListener);
        else if (viewType == 1)
            return new CardViewHolder(parent, actionListener, this.loginChecker);
        else if (viewType == 2)
            return new ClubViewHolder(parent, clubListener);
        else
            throw new RuntimeException("There is no viewType that matches the viewType " + viewType + ", make sure your using types correctly.");
    }

    /**
     * Wraps one row source; whichever field is set decides the view type.
     */
    static class DepositItem {
        private BankAccount account;
        private BankCardListItem card;
        private User user;

        public DepositItem(BankAccount account) {
            this.account = account;
        }

        public DepositItem(BankCardListItem card) {
            this.card = card;
        }

        public BankAccount getAccount() {
            return account;
        }

        public BankCardListItem getCard() {
            return card;
        }

        /**
         * Two wraps of separate card list items with the same PAN are equal even when their color
         * or logo differ, which is what lets insertItem reject a re-added card.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DepositItem that = (DepositItem) o;

            if (user != null ? !user.equals(that.user) : that.user != null) return false;
            if (account != null ? !account.equals(that.account) : that.account != null)
                return false;
            // Cards are considered equal when their PANs match
            return card != null ? (that.card != null && card.card.getPan().equals(that.card.card.getPan())) : that.card == null;
        }

        @Override
        public int hashCode() {
            // Hashes the card by its PAN only, matching equals, so equal items land in the same
            // bucket.
            int result = account != null ? account.hashCode() : 0;
            result = 31 * result + (card != null ? card.card.getPan().hashCode() : 0);
            result = 31 * result + (user != null ? user.hashCode() : 0);
            return result;
        }

        // 2 = club, 1 = card, 0 = account, -1 = empty
        public int getViewType() {
            // user wins over card and card over account. Example: an item built from a
            // BankCardListItem returns 1.
            return user != null ? 2 :
                    (card != null ? 1 :
                            (account != null ? 0 : -1));
        }
    }
}
