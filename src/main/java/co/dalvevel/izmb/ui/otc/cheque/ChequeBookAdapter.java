/*
 * Lists requested cheque books in a RecyclerView of item_cheque rows, and each row's delete tap
 * reaches the OnChequeDeleteListener passed to the constructor. The list grows through addCheques
 * and shrinks through removeCheque or clearCheques, and every change refreshes the whole list.
 * isEmpty lets callers check for an empty state.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.ChequeBook;

import java.util.ArrayList;
import java.util.List;

public class ChequeBookAdapter extends RecyclerView.Adapter<ChequeBookViewHolder> {

    private Context context;
    private ChequeBookViewHolder.OnChequeDeleteListener listener;

    private List<ChequeBook> cheques = new ArrayList<>();

    public ChequeBookAdapter(Context context, ChequeBookViewHolder.OnChequeDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addCheques(List<ChequeBook> cheques) {
        this.cheques.addAll(cheques);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ChequeBookViewHolder holder, int position) {
        holder.bind(cheques.get(position));
    }

    @NonNull
    @Override
    public ChequeBookViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_cheque, parent, false);
        return new ChequeBookViewHolder(context, listener, v);
    }

    public void removeCheque(ChequeBook chequeBook) {
        // Removes the first element that equals the given book; if none matches, the list stays
        // the same but is still redrawn.
        cheques.remove(chequeBook);
        notifyDataSetChanged();
    }

    public void clearCheques() {
        cheques.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cheques.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
