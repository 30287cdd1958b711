/*
 * Shows a single title text for a header row in the currency rate list, inflating its own row
 * layout and letting ButterKnife fill the title field.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.StringUtils;

public class CurrencyRateHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView title;

    public CurrencyRateHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_rate_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String value) {
        title.setText(StringUtils.valueOrDefault(value, ""));
    }
}
