/*
 * Shows one receipt row per ReceiptItem and gives every row the same source and date fixed at
 * construction. Items are inserted by index, and each insert is announced.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter {

  private ArrayList<ReceiptItem> items = new ArrayList<>();
  private String source;
  private String date;

  public ReceiptAdapter(String source, String date) {
    this.source = source;
    this.date = date;
  }

  /**
   * index must lie between 0 and the current count. Inserting at getItemCount() appends.
   */
  public void addItem(int index, ReceiptItem item) {
    items.add(index, item);
    notifyItemInserted(index);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    ReceiptItem item = items.get(position);

    if (holder instanceof ReceiptViewHolder)
      ((ReceiptViewHolder) holder).bind(item, this.source, this.date);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ReceiptViewHolder(parent);
  }
}
