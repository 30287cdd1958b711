/*
 * Wires InterbankFilterDialogFragment's views and clicks by id in the constructor: the spinner and
 * both date fields are assigned to fields, and four views get click listeners. Lookups are
 * required, so a missing id fails when binding, and each listener is a DebouncingOnClickListener,
 * which drops repeat clicks arriving before the first is handled.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InterbankFilterDialogFragment_ViewBinding implements Unbinder {
  public InterbankFilterDialogFragment_ViewBinding(InterbankFilterDialogFragment target,
      View source) {
    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
    View view;
    // Both date fields call onSelectDateClick with the clicked view, which is how that method
    // tells from and to apart by id.
    view = Utils.findRequiredView(source, R.id.tvFromDate, "field 'fromDate' and method 'onSelectDateClick'");
    target.fromDate = Utils.castView(view, R.id.tvFromDate, "field 'fromDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectDateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToDate, "field 'toDate' and method 'onSelectDateClick'");
    target.toDate = Utils.castView(view, R.id.tvToDate, "field 'toDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectDateClick(clicked);
      }
    });
    // The dialog's button1 and button2 carry accept and reject; they are bound only for clicks,
    // not kept as fields.
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onRejectClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRejectClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
