/*
 * Narrows or reorders the adapter's items by a numeric constraint and swaps the result into the
 * adapter. It keeps the list it was built on, so restoreAdapter can put that list back. Android's
 * Filter runs performFiltering on a worker thread and publishResults on the main thread. The last
 * constraint is remembered so BankDepositsAdapter.reapplyFilter can run it again.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collections;

public class DepositsFilter extends Filter {

    private String query;
    /**
     * The adapter's list at construction time. publishResults assigns a new list to the adapter,
     * so filtering never modifies this one.
     */
    private final ArrayList<BankDepositsAdapter.DepositItem> items;
    private final BankDepositsAdapter adapter;

    public DepositsFilter(BankDepositsAdapter adapter, ArrayList<BankDepositsAdapter.DepositItem> items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * clearItems replaces the adapter's list and drops its filter reference, then the saved list
     * is appended to the fresh one. Returns the last constraint, or null if none was given.
     */
    public String restoreAdapter() {
        adapter.clearItems();
        adapter.addItems(items);
        return query;
    }


    // The constraint is a numeric filter type: 0 = all sorted by type, 1 = accounts, 2 = cards
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Stored before parsing, so a non-numeric constraint is still remembered even though
        // parseInt then throws NumberFormatException.
        query = constraint.toString();
        switch (Integer.parseInt(constraint.toString())) {
            case 0:
                // Sorts a copy of the list by type: account, card, club. The sort is stable,
                // so order within each type is kept.
                ArrayList<BankDepositsAdapter.DepositItem> sortedList = new ArrayList<>(items);
                // Orders by ascending view type: empty -1, account 0, card 1, club 2.
                Collections.sort(sortedList, (BankDepositsAdapter.DepositItem left, BankDepositsAdapter.DepositItem right) ->
                        (Integer.valueOf(left.getViewType()).compareTo(new Integer(right.getViewType()))));
                results.count = sortedList.size();
                results.values = sortedList;
                break;
            case 1:
                ArrayList<BankDepositsAdapter.DepositItem> filteredList = new ArrayList<>();
                // Example: items [account A, card C, account B] with constraint 1 give [A, B],
                // each rewrapped as a new DepositItem that holds only the account.
                for (BankDepositsAdapter.DepositItem depositItem : items) {
                    if (depositItem.getAccount() != null)
                        filteredList.add(new BankDepositsAdapter.DepositItem(depositItem.getAccount()));
                }
                results.count = filteredList.size();
                results.values = filteredList;
                break;
            case 2:
                filteredList = new ArrayList<>();
                for (BankDepositsAdapter.DepositItem depositItem : items) {
                    if (depositItem.getCard() != null)
                        filteredList.add(new BankDepositsAdapter.DepositItem(depositItem.getCard()));
                }
                results.count = filteredList.size();
                results.values = filteredList;
                break;
            // For 3 and any other number, results keep count 0 and null values.
            case 3:
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter shows the result list itself, not a copy. Null values become a null adapter
        // list, which getItemCount reports as 0.
        adapter.items = (ArrayList<BankDepositsAdapter.DepositItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
