/*
 * Connects a SelectProfitPlanDialog to its layout: the constructor looks up the plan picker and
 * hooks the accept and cancel buttons to the dialog's handlers, and unbind releases the picker.
 * Each lookup throws if the id is missing or the view has another type.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SelectProfitPlanDialog_ViewBinding implements Unbinder {
  private SelectProfitPlanDialog target;

  public SelectProfitPlanDialog_ViewBinding(final SelectProfitPlanDialog target, View source) {
    this.target = target;
    target.planPicker = Utils.findRequiredViewAsType(source, R.id.npPlan, "field 'planPicker'", MyNumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * Only the picker field is nulled; the click listeners stay on the buttons. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    SelectProfitPlanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.planPicker = null;
  }
}
