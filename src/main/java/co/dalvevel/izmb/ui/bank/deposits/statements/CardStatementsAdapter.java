/*
 * Holds card statement rows for a RecyclerView. Callers push pages through addItems, which
 * replaces or extends the backing list, and each row is drawn by a CardStatementViewHolder created
 * for the parent.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.card.CardStatementsResponse;

import java.util.ArrayList;
import java.util.List;

public class CardStatementsAdapter extends RecyclerView.Adapter<CardStatementViewHolder> {

    private ArrayList<CardStatementsResponse.CardStatement> statements = new ArrayList<>();

    /**
     * When append is false the list is emptied first, so a null page still clears the old rows.
     * The whole list is redrawn on every call, not just the added range.
     */
    public void addItems(List<CardStatementsResponse.CardStatement> items, boolean append) {
        if (!append) statements.clear();
        if (items != null) statements.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CardStatementViewHolder cardStatementViewHolder, int position) {
        cardStatementViewHolder.bind(statements.get(position));
    }

    @Override
    public CardStatementViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new CardStatementViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }
}
