/*
 * Binds ConsecutiveDepositProfitFragment to its inflated layout. The constructor fills each view
 * field by id and type and sends btnCalculate clicks to onCalculateButtonClicked, and unbind
 * releases the fields. Every lookup is required, so a missing id or a view of another type throws
 * and no later field is set.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class ConsecutiveDepositProfitFragment_ViewBinding implements Unbinder {
  private ConsecutiveDepositProfitFragment target;

  public ConsecutiveDepositProfitFragment_ViewBinding(ConsecutiveDepositProfitFragment target,
      View source) {
    // target is stored so unbind can tell whether it already ran.
    this.target = target;
    target.resultsCard = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultsCard'", ViewGroup.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tvProfitRate, "field 'tvProfitRate'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.initialAmount, "field 'etAmount'", MyFormattedEditText.class);
    target.etMonthlyAmount = Utils.findRequiredViewAsType(source, R.id.monthlyAmount, "field 'etMonthlyAmount'", MyFormattedEditText.class);
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'etDuration'", MyFormattedEditText.class);
    target.tvDurationCount = Utils.findRequiredViewAsType(source, R.id.tvDurationCount, "field 'tvDurationCount'", TextView.class);
    target.tvInvestedAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestedAmount, "field 'tvInvestedAmount'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tvFinalAmount, "field 'tvFinalAmount'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'onCalculateButtonClicked'");
    // The debouncing listener drops repeat clicks until the main thread's next pass, so a quick
    // double tap runs the calculation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateButtonClicked();
      }
    });
  }

  /**
   * Nulls every view field but leaves the button's listener, which still points at the fragment;
   * calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ConsecutiveDepositProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.resultsCard = null;
    target.tvProfitRate = null;
    target.etAmount = null;
    target.etMonthlyAmount = null;
    target.etDuration = null;
    target.tvDurationCount = null;
    target.tvInvestedAmount = null;
    target.tvFinalAmount = null;
  }
}
