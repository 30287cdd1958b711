/*
 * Binds the swipe container, list and empty-state text of CurrencyRatesActivity after the base
 * binding has run, and clears those three fields on unbind.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CurrencyRatesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CurrencyRatesActivity target;

    public CurrencyRatesActivity_ViewBinding(CurrencyRatesActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, with the
        // quoted field name in the message.
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.tvNoCurrency = Utils.findRequiredViewAsType(source, R.id.tvNoCurrency, "field 'tvNoCurrency'", TextView.class);
    }

    @Override
    public void unbind() {
        CurrencyRatesActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeToRefresh = null;
        target.list = null;
        target.tvNoCurrency = null;
    }
}
