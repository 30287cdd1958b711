/*
 * Binds LongTermProfitFragment to its layout. The constructor sets the amount field, slider,
 * results card and five text views by id, checking each type, and routes btnCalculate clicks to
 * onCalculateButtonClicked. unbind nulls those eight fields so the fragment stops holding the
 * views.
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

public class LongTermProfitFragment_ViewBinding implements Unbinder {
  private LongTermProfitFragment target;

  /**
   * A missing id or wrong view type makes the lookup throw, leaving the remaining fields unset.
   */
  public LongTermProfitFragment_ViewBinding(LongTermProfitFragment target, View source) {
    this.target = target;
    target.amount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amount'", MyFormattedEditText.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultsCard'", ViewGroup.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tvProfitRate, "field 'tvProfitRate'", TextView.class);
    target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestedAmount, "field 'tvInvestedAmount'", TextView.class);
    target.tvMonthlyProfit = Utils.findRequiredViewAsType(source, R.id.tvMonthlyProfit, "field 'tvMonthlyProfit'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tvFinalAmount, "field 'tvFinalAmount'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'onCalculateButtonClicked'");
    // Debouncing drops repeat clicks until the main thread has handled the first, so a fast double
    // tap computes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LongTermProfitFragment target = this.target;
    // A second unbind throws IllegalStateException; the click listener is not removed and still
    // calls the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.amount = null;
    target.discreteSlider = null;
    target.resultsCard = null;
    target.tvProfitRate = null;
    target.tvInvestedAmount = null;
    target.tvMonthlyProfit = null;
    target.tvTotalProfit = null;
    target.tvFinalAmount = null;
  }
}
