/*
 * Backs a RecyclerView with an in-memory list of Bill objects that callers change by index,
 * announcing each insert and removal to the view. Each bound row gets a callback that removes that
 * row's bill, and the list also answers membership tests and sums the amounts.
 */
package co.dalvevel.izmb.ui.bill;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.Bill;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter {
  private ArrayList<Bill> bills = new ArrayList<>();
  
  /**
   * The holder's position is read when the click happens, not when the row was bound, because
   * earlier inserts or removals shift rows. NO_POSITION means the row has no current position, so
   * nothing is removed.
   */
  private void onDeleteClicked(RecyclerView.ViewHolder holder, View view) {
    int position = holder.getAdapterPosition();
    if (position != RecyclerView.NO_POSITION)
      removeBillAt(position);
  }
  
  public void addBill(int index, Bill bill) {
    bills.add(index, bill);
    notifyItemInserted(index);
  }
  
  public boolean containsBill(Bill bill) {
    return bills.contains(bill);
  }
  
  /**
   * Returns the live list itself, so changes made through it are not announced to the
   * RecyclerView.
   */
  public List<Bill> getBills() {
    return bills;
  }
  
  /**
   * An empty list gives 0.
   */
  public long getTotalAmount() {
    long sum = 0;
    for (Bill bill : bills)
      sum += bill.getAmount();
    return sum;
  }

  public void removeBillAt(int index) {
    bills.remove(index);
    notifyItemRemoved(index);
  }

  @Override
  public int getItemCount() {
    return bills.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Bill bill = bills.get(position);

    if (holder instanceof BillViewHolder)
      ((BillViewHolder) holder).bind(bill, view -> onDeleteClicked(holder, view));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BillViewHolder(parent);
  }
}
