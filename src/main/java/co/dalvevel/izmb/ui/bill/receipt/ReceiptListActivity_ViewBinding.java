/*
 * Binds ReceiptListActivity's list field to the required android.R.id.list view and clears it in
 * unbind.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptListActivity target;

  public ReceiptListActivity_ViewBinding(ReceiptListActivity activity, View source) {
    super(activity, source);
    this.target = activity;

    activity.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceiptListActivity target = this.target;
    // A second unbind throws. The field is cleared before the base class releases its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;

    super.unbind();
  }
}
