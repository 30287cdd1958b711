/*
 * Shows currency rates in a RecyclerView as one flat list in which each group's title row is
 * followed by that group's rate rows. addRates flattens a map into CurrencyRateRow entries.
 * getItemViewType marks each row as header (0) or rate (1), and onCreateViewHolder and
 * onBindViewHolder use that type to pick and fill the holder.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurrencyRatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CurrencyRateRow> rows = new ArrayList<>();

    /**
     * Appends rather than replaces, so call clearRates first to avoid duplicates; row order
     * follows the map's iteration order. For {"A": [r1, r2]} it adds a title row A, then rows r1
     * and r2. A null key adds only the rate rows, and a null list throws NullPointerException.
     */
    public void addRates(Map<String, List<CurrencyRatesResponse.CurrencyRate>> data) {
        for (Map.Entry<String, List<CurrencyRatesResponse.CurrencyRate>> entry : data.entrySet()) {
            if (entry.getKey() != null) rows.add(new CurrencyRateRow(entry.getKey(), null));
            for (CurrencyRatesResponse.CurrencyRate rate : entry.getValue())
                rows.add(new CurrencyRateRow(null, rate));
        }
        notifyDataSetChanged();
    }

    public void clearRates() {
        rows = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    // 0 for a header row with a title, 1 for a rate row
    @Override
    public int getItemViewType(int position) {
        // Only the title decides, so a row with neither title nor rate counts as a rate row.
        return rows.get(position).getTitle() != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CurrencyRateViewHolder)
            ((CurrencyRateViewHolder) holder).bind(rows.get(position).getRate());
        else if (holder instanceof CurrencyRateHeaderViewHolder)
            ((CurrencyRateHeaderViewHolder) holder).bind(rows.get(position).getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return new CurrencyRateViewHolder(parent);
        else if (viewType == 0) return new CurrencyRateHeaderViewHolder(parent);
        else throw new RuntimeException("There is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    private class CurrencyRateRow {
        private String title;
        private CurrencyRatesResponse.CurrencyRate rate;

        CurrencyRateRow(String title, CurrencyRatesResponse.CurrencyRate rate) {
            this.title = title;
            this.rate = rate;
        }

        CurrencyRatesResponse.CurrencyRate getRate() {
            return rate;
        }

        String getTitle() {
            return title;
        }
    }
}
