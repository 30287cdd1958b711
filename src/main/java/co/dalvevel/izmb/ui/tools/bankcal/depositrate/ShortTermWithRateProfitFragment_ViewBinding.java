/*
 * Connects a ShortTermWithRateProfitFragment to its inflated layout. The constructor assigns the
 * amount and rate inputs, the slider, the results card and three result texts, each by its own id,
 * and routes calculate-button clicks to onCalculateButtonClicked. unbind nulls those same fields
 * and the target, so it can run only once per binding.
 */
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

public class ShortTermWithRateProfitFragment_ViewBinding implements Unbinder {
    private ShortTermWithRateProfitFragment target;

    /**
     * Each lookup throws if its id is missing from source or the view has an unexpected type, so
     * binding fails at once rather than on the first click.
     */
    public ShortTermWithRateProfitFragment_ViewBinding(final ShortTermWithRateProfitFragment target, View source) {
        this.target = target;
        target.amount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amount'", MyFormattedEditText.class);
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultsCard'", ViewGroup.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.etRate, "field 'rate'", MyFormattedEditText.class);
        target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestedAmount, "field 'tvInvestedAmount'", TextView.class);
        target.tvDepositProfit = Utils.findRequiredViewAsType(source, R.id.tvDepositProfit, "field 'tvDepositProfit'", TextView.class);
        target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tvFinalAmount, "field 'tvFinalAmount'", TextView.class);
        // The debounced listener drops a click that arrives while an earlier click is still being
        // handled, so one tap gives one calculation.
        Utils.findRequiredView(source, R.id.btnCalculate, "method 'onCalculateButtonClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onCalculateButtonClicked();
                    }
                });
    }

    @Override
    public void unbind() {
        ShortTermWithRateProfitFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.amount = null;
        target.discreteSlider = null;
        target.resultsCard = null;
        target.rate = null;
        target.tvInvestedAmount = null;
        target.tvDepositProfit = null;
        target.tvFinalAmount = null;
    }
}
