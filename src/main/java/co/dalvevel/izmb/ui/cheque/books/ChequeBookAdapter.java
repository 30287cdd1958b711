/*
 * Holds the cheque books shown by a RecyclerView and refills or extends that list through
 * updateBooks, tagging each new item with the deposit number before the whole view is redrawn;
 * each row is built and filled by ChequeBookViewHolder.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.ChequeBook;

import java.util.ArrayList;
import java.util.List;

public class ChequeBookAdapter extends RecyclerView.Adapter<ChequeBookViewHolder> {

	private ArrayList<ChequeBook> books;

	public ChequeBookAdapter() {
		books = new ArrayList<>();
	}

	/**
	 * With paginated false the list is emptied first, so a null items still clears every row; with
	 * true, the new items are appended after the rows already there.
	 */
	public void updateBooks(String depositNumber, List<ChequeBook> items, boolean paginated) {
		if (!paginated)
			books.clear();

		if (items != null) {
			books.addAll(items);

			// Sets the deposit number on the same objects just added to books, so rows bound later
			// can read it.
			for (ChequeBook item : items)
				item.setDepositNumber(depositNumber);
		}

		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ChequeBookViewHolder holder, int position) {
		holder.bind(books.get(position));
	}

	@Override
	public ChequeBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChequeBookViewHolder(parent);
	}

	@Override
	public int getItemCount() {
		return books.size();
	}
}
