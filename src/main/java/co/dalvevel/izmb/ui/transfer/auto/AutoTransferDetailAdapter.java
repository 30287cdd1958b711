/*
 * Feeds a RecyclerView with auto-transfer detail items held in a private list. updateItems
 * replaces or extends that list, and the binding callbacks then read it by position.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferDetailAdapter extends RecyclerView.Adapter<AutoTransferDetailViewHolder> {

  private ArrayList<AutoTransferDetailResponse.AutoTransferDetailItem> items = new ArrayList<>();

  @Override
  public AutoTransferDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AutoTransferDetailViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(AutoTransferDetailViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // Replaces the current items unless append is set.
  public void updateItems(List<AutoTransferDetailResponse.AutoTransferDetailItem> list, boolean append) {
    // With append false the list is cleared first. With ten rows shown and five new items, the
    // result is five rows. With append true it is fifteen.
    if (!append)
      items.clear();
    items.addAll(list);
    // Redraws every row, since no changed range is tracked.
    notifyDataSetChanged();
  }
}
