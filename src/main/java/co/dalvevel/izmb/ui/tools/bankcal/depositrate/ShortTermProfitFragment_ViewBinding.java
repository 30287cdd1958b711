/*
 * Connects a ShortTermProfitFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type, assigns it, and then wires the calculate
 * button to onCalculateButtonClicked. unbind reverses this by nulling the same fields and the
 * stored target, so each binding can be unbound only once.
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

public class ShortTermProfitFragment_ViewBinding implements Unbinder {
    private ShortTermProfitFragment target;

    public ShortTermProfitFragment_ViewBinding(final ShortTermProfitFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in the message, when the id is absent
        // from source or the view has another type, so the layout and these fields must stay in
        // step.
        target.amount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amount'", MyFormattedEditText.class);
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultsCard'", ViewGroup.class);
        target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tvProfitRate, "field 'tvProfitRate'", TextView.class);
        target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestedAmount, "field 'tvInvestedAmount'", TextView.class);
        target.tvDepositProfit = Utils.findRequiredViewAsType(source, R.id.tvDepositProfit, "field 'tvDepositProfit'", TextView.class);
        target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tvFinalAmount, "field 'tvFinalAmount'", TextView.class);
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a quick double tap runs the calculation once.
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
        ShortTermProfitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any second unbind call fail the null
        // check above with IllegalStateException.
        this.target = null;
        target.amount = null;
        target.discreteSlider = null;
        target.resultsCard = null;
        target.tvProfitRate = null;
        target.tvInvestedAmount = null;
        target.tvDepositProfit = null;
        target.tvFinalAmount = null;
    }
}
