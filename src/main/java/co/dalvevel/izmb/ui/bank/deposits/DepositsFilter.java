package co.dalvevel.izmb.ui.bank.deposits;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Filters the adapter's list by item type. It holds the unfiltered list so restoreAdapter can put
 * it back.
 */
public class DepositsFilter extends Filter {

    private String query;
    private final ArrayList<DepositsAdapter2.DepositItem> items;
    private final DepositsAdapter2 adapter;

    /**
     * items is the adapter's list object itself, not a copy.
     */
    public DepositsFilter(DepositsAdapter2 adapter, ArrayList<DepositsAdapter2.DepositItem> items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Returns the last constraint so the caller can filter again. It is null if nothing was
     * filtered yet.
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
        // A non-numeric constraint throws NumberFormatException, and a null one throws
        // NullPointerException.
        query = constraint.toString();
        switch (Integer.parseInt(constraint.toString())) {
            case 0:
                // Sorts a copy of the list by type: account, card, club. The sort is stable,
                // so order within each type is kept.
                ArrayList<DepositsAdapter2.DepositItem> sortedList = new ArrayList<>(items);
                Collections.sort(sortedList, (DepositsAdapter2.DepositItem left, DepositsAdapter2.DepositItem right) ->
                        (Integer.valueOf(left.getViewType()).compareTo(new Integer(right.getViewType()))));
                results.count = sortedList.size();
                results.values = sortedList;
                break;
            case 1:
                ArrayList<DepositsAdapter2.DepositItem> filteredList = new ArrayList<>();
                for (DepositsAdapter2.DepositItem depositItem : items) {
                    if (depositItem.getAccount() != null)
                        filteredList.add(new DepositsAdapter2.DepositItem(depositItem.getAccount()));
                }
                results.count = filteredList.size();
                results.values = filteredList;
                break;
            case 2:
                filteredList = new ArrayList<>();
                for (DepositsAdapter2.DepositItem depositItem : items) {
                    if (depositItem.getCard() != null)
                        filteredList.add(new DepositsAdapter2.DepositItem(depositItem.getCard()));
                }
                results.count = filteredList.size();
                results.values = filteredList;
                break;
            case 3:
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter's list is replaced with the result. This filter keeps the original for
        // restoreAdapter.
        adapter.items = (ArrayList<DepositsAdapter2.DepositItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
