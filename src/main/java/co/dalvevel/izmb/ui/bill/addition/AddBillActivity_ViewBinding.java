/*
 * Binds AddBillActivity's two input fields and its add button to views in the layout, and clears
 * them again in unbind. Required-view lookups fail at once when a view is absent or has the wrong
 * type.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AddBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBillActivity target;

  private View addButtonView;

  public AddBillActivity_ViewBinding(AddBillActivity activity, View source) {
    super(activity, source);
    this.target = activity;

    activity.billIdText = Utils.findRequiredViewAsType(source, R.id.etBillId, "field 'billIdText'", AutoCompleteTextView.class);
    activity.paymentIdText = Utils.findRequiredViewAsType(source, R.id.etPaymentId, "field 'paymentIdText'", EditText.class);

    View addButton = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddClicked'");
    this.addButtonView = addButton;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a quick double
    // tap does not submit twice.
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddBillActivity target = this.target;
    // A second unbind throws. The click listener is removed before the base class releases its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.billIdText = null;
    target.paymentIdText = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;

    super.unbind();
  }
}
