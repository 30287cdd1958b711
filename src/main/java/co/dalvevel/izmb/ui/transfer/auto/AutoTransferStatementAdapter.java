/*
 * Feeds a RecyclerView with auto-transfer statement items. It hands the single listener given at
 * construction to every view holder it creates, so taps in all rows reach the same callback.
 * updateItems replaces or extends the list that the binding callbacks read.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferStatementAdapter extends RecyclerView.Adapter<AutoTransferStatementViewHolder> {

  private ArrayList<AutoTransferStatementsResponse.AutoTransferItem> items = new ArrayList<>();
  private AutoTransferStatementListener listener;

  public AutoTransferStatementAdapter(AutoTransferStatementListener listener) {
    this.listener = listener;
  }

  @Override
  public AutoTransferStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AutoTransferStatementViewHolder(parent, listener);
  }

  @Override
  public void onBindViewHolder(AutoTransferStatementViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // Replaces the current items unless append is set.
  public void updateItems(List<AutoTransferStatementsResponse.AutoTransferItem> list, boolean append) {
    // Without append the old rows are dropped. A null list makes addAll throw after clear has
    // already emptied the list, so no redraw is requested.
    if (!append)
      items.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }
}
