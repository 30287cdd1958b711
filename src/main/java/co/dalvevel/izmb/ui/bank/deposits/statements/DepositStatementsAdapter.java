/*
 * A RecyclerView adapter for deposit statement rows. addItems replaces or extends the backing
 * list, and each row is drawn by a DepositStatementViewHolder.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.deposit.DepositStatement;

import java.util.ArrayList;
import java.util.List;

public class DepositStatementsAdapter extends RecyclerView.Adapter<DepositStatementViewHolder> {

    private ArrayList<DepositStatement> items = new ArrayList<>();

    /**
     * With append false the list is cleared first, so a page-0 load replaces the old rows. The
     * whole list is redrawn after each call.
     */
    public void addItems(List<DepositStatement> items, boolean append) {
        if (!append)
            this.items.clear();

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DepositStatementViewHolder depositStatementViewHolder, int position) {
        depositStatementViewHolder.bind(items.get(position));
    }

    @Override
    public DepositStatementViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DepositStatementViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
