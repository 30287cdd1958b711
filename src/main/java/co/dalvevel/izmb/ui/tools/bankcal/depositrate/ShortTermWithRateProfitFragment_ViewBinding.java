package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;

/**
 * This binds the same views as the short-term binding plus rate from etRate. Both layouts must
 * therefore share these view ids.
 */
public class ShortTermWithRateProfitFragment_ViewBinding implements Unbinder {
    public ShortTermWithRateProfitFragment_ViewBinding(final ShortTermWithRateProfitFragment target, View source) {
        target.amount = Utils.f(source, R.id.etAmount, "field 'amount'", MyFormattedEditText.class);
        target.discreteSlider = Utils.f(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.resultsCard = Utils.f(source, R.id.results, "field 'resultsCard'", ViewGroup.class);
        target.rate = Utils.f(source, R.id.etRate, "field 'rate'", MyFormattedEditText.class);
        target.tvInvestedAmount = Utils.f(source, R.id.tvInvestedAmount, "field 'tvInvestedAmount'", TextView.class);
        target.tvDepositProfit = Utils.f(source, R.id.tvDepositProfit, "field 'tvDepositProfit'", TextView.class);
        target.tvFinalAmount = Utils.f(source, R.id.tvFinalAmount, "field 'tvFinalAmount'", TextView.class);
        // The debouncing listener drops a second click that arrives before the first is handled.
        Utils.e(source, R.id.btnCalculate, "method 'onCalculateButtonClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void a(View view) {
                        target.onCalculateButtonClicked();
                    }
                });
    }
}
