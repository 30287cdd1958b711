/*
 * Feeds a RecyclerView from an in-memory list of inquiry cards. Each row is a new
 * PeyvandCardViewHolder, and at bind time the row gets its card plus the BankResolver the adapter
 * was built with. Callers add one card at a time with insertCard or empty the list with
 * clearCards, and each change notifies the view so the rows stay in step with the list.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;

import java.util.ArrayList;

public class PeyvandCardAdapter extends RecyclerView.Adapter {

    private ArrayList<InquiryResponse.PeyvandCard> cards = new ArrayList<>();

    private PeyvandCardViewHolder.BankResolver resolver;

    public PeyvandCardAdapter(PeyvandCardViewHolder.BankResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * position must be between 0 and the current size; for example, inserting at 3 into a two-card
     * list makes ArrayList.add throw IndexOutOfBoundsException.
     */
    public void insertCard(int position, InquiryResponse.PeyvandCard card) {
        cards.add(position, card);
        notifyItemInserted(position);
    }

    public void clearCards() {
        // The list is replaced with a new empty one, and notifyDataSetChanged makes the view drop
        // every row.
        cards = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PeyvandCardViewHolder)
            ((PeyvandCardViewHolder) holder).bindCard(cards.get(position), resolver);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeyvandCardViewHolder(parent);
    }

}
