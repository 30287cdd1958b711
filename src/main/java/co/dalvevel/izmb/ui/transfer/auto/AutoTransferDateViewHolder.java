/*
 * Displays one row of the scheduled-date list. It inflates item_auto_transfer_date and shows a
 * stored date string converted by CalendarUtils.parseGregorianToPersian. A tap on the remove
 * button passes the same raw string to the listener given at construction. bind runs again when
 * the row is reused, and it replaces the click listener so that only the last bound date is
 * reported.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class AutoTransferDateViewHolder extends RecyclerView.ViewHolder {

    public interface OnRemoveListener {
        void onRemove(String date);
    }

    //region Views
    @BindView(R.id.tvDate)
    TextView date;
    @BindView(R.id.btnRemove)
    View removeBtn;
    //endregion

    //region Fields
    OnRemoveListener removeListener;
    //endregion

    //region Ctor
    public AutoTransferDateViewHolder(ViewGroup parent, OnRemoveListener removeListener) {
        // The row is inflated with attachToRoot false because RecyclerView adds it to the parent
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_transfer_date, parent, false));
        ButterKnife.bind(this, itemView);
        parent.getContext();
        this.removeListener = removeListener;
    }
    //endregion

    //region Binding methods
    private void onRemoveClicked(String d, View view) {
        // With a null listener, remove taps do nothing.
        if (removeListener != null)
            removeListener.onRemove(d);
    }

    public void bind(String date) {
        this.date.setText(CalendarUtils.parseGregorianToPersian(date).toString());
        removeBtn.setOnClickListener(v -> onRemoveClicked(date, v));
    }
    //endregion
}
