/*
 * Lists a batch transfer receipt in a RecyclerView. setResponse flattens the response into items:
 * a summary header at position 0 and one item per returned row after it. View types 0 and 1 then
 * route each position to ReceiptHeaderViewHolder or ReceiptViewHolder.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter {

    private List<ReceiptItem> items = new ArrayList<>();

    // First item is the summary header, followed by one item per row
    public void setResponse(BatchTransferResponse data) {
        // Clearing first means each call replaces the previous receipt. data must not be null, and
        // when it has null rows only the header is shown; three rows give four items.
        items.clear();

        items.add(new ReceiptItem(data));
        if (data.getRows() != null) {
            for (BatchTransferResponse.Row row : data.getRows()) {
                items.add(new ReceiptItem(row));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, which matches getItemViewType because position 0 is the only
        // header position.
        if (holder instanceof ReceiptHeaderViewHolder) {
            ((ReceiptHeaderViewHolder) holder).bind(items.get(position).getHeader());
        } else {
            ((ReceiptViewHolder) holder).bind(items.get(position).getRow());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ReceiptHeaderViewHolder(parent);
        } else {
            return new ReceiptViewHolder(parent);
        }
    }

    /**
     * Holds exactly one of header or row while the other stays null, and the adapter reads
     * whichever one its position implies.
     */
    private class ReceiptItem {
        BatchTransferResponse.Row row;
        BatchTransferResponse header;

        public ReceiptItem(BatchTransferResponse.Row row) {
            this.row = row;
        }

        public ReceiptItem(BatchTransferResponse header) {
            this.header = header;
        }

        public BatchTransferResponse getHeader() {
            return header;
        }

        public BatchTransferResponse.Row getRow() {
            return row;
        }
    }
}
