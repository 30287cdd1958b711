/*
 * Assigns the currency, sell price and buy price text views of a rate row to the holder's fields
 * by id, and clears them again on unbind.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CurrencyRateViewHolder_ViewBinding implements Unbinder {
    private CurrencyRateViewHolder target;

    public CurrencyRateViewHolder_ViewBinding(CurrencyRateViewHolder target, View source) {
        this.target = target;

        target.currency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'currency'", TextView.class);
        target.sellPrice = Utils.findRequiredViewAsType(source, R.id.tvSellPrice, "field 'sellPrice'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyPrice, "field 'buyPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        CurrencyRateViewHolder target = this.target;
        // Because target is nulled before the fields, a second unbind call throws rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currency = null;
        target.sellPrice = null;
        target.buyPrice = null;
    }
}
