package co.dalvevel.izmb.ui.bill.addition;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * The ids etBillId, etPaymentId and btnAdd must exist in the activity's layout. The bound fields
 * and onAddClicked must stay non-private and keep their names.
 */
public class AddBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddBillActivity_ViewBinding(AddBillActivity activity, View source) {
    super(activity, source);

    activity.billIdText = Utils.f(source, R.id.etBillId, "field 'billIdText'", AutoCompleteTextView.class);
    activity.paymentIdText = Utils.f(source, R.id.etPaymentId, "field 'paymentIdText'", EditText.class);

    View addButton = Utils.e(source, R.id.btnAdd, "method 'onAddClicked'");
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity.onAddClicked();
      }
    });
  }
}
