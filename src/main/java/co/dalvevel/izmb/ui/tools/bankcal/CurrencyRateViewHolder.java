/*
 * Renders one currency rate row: the constructor inflates the row, binds its three text views,
 * reads the theme's primary color and fills a label map for a few currency codes, and bind then
 * writes sell and buy prices in that color together with the currency name.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class CurrencyRateViewHolder extends RecyclerView.ViewHolder {
    private Map<String, String> names = new HashMap<>();
    /**
     * Groups thousands and drops fractions, so 1234567.4 prints as 1,234,567 with the default
     * locale's grouping separator.
     */
    private DecimalFormat formatter = new DecimalFormat("###,###");
    private String primaryColorHex;
    private Context context;

    @BindView(R.id.tvCurrency)
    TextView currency;
    @BindView(R.id.tvSellPrice)
    TextView sellPrice;
    @BindView(R.id.tvBuyPrice)
    TextView buyPrice;

    public CurrencyRateViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_rate, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        // Masking with 0xFFFFFF drops the alpha byte so the HTML font tag gets exactly six hex
        // digits, e.g. 0xFF3F51B5 becomes #3F51B5.
        primaryColorHex = String.format("#%06X", 0xFFFFFF & ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary));
        names.put("GBP", "\u067e\u0648\u0646\u062f \u0627\u0646\u06af\u0644\u06cc\u0633");
        names.put("EUR", "\u06cc\u0648\u0631\u0648");
        names.put("USD", "\u062f\u0644\u0627\u0631 \u0622\u0645\u0631\u06cc\u06a9\u0627");
        names.put("AED", "\u062f\u0631\u0647\u0645 \u0627\u0645\u0627\u0631\u0627\u062a");
    }

    void bind(CurrencyRatesResponse.CurrencyRate rate) {
        // A null rate leaves the recycled row showing whatever it held before.
        if (rate != null) {
            sellPrice.setText(Html.fromHtml(String.format(Locale.getDefault(), "%s: <font color=%s>%s %s</font>", context.getString(R.string.sell), primaryColorHex, formatter.format(rate.getSellPrice()), StringUtils.valueOrDefault(rate.getUnit(), ""))));
            buyPrice.setText(Html.fromHtml(String.format(Locale.getDefault(), "%s: <font color=%s>%s %s</font>", context.getString(R.string.buy), primaryColorHex, formatter.format(rate.getBuyPrice()), StringUtils.valueOrDefault(rate.getUnit(), ""))));
            // A code that has a label shows as the label followed by the code in parentheses; any
            // other code is shown alone.
            currency.setText(names.get(rate.getCode()) == null ? rate.getCode() : String.format("%s (%s)", names.get(rate.getCode()), rate.getCode()));
        }
    }
}
