/*
 * Connects DepositStatementReportDialog's fields to the views of its layout and attaches click
 * listeners that call its onDateSelectClick, onAccept and onReject methods. The constructor
 * resolves each ID, casting it where the field is also a click source, and unbind nulls every
 * field.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

public class DepositStatementReportDialog_ViewBinding implements Unbinder {
  private DepositStatementReportDialog target;

  public DepositStatementReportDialog_ViewBinding(DepositStatementReportDialog target,
      View view) {
    this.target = target;
    target.emailLayout = Utils.findRequiredViewAsType(view, R.id.emailLayout, "field 'emailLayout'", ViewGroup.class);
    target.source = Utils.findRequiredViewAsType(view, R.id.tvSource, "field 'source'", TextView.class);
    target.email = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'email'", TextView.class);
    // view2 is reused for each clickable view, so one lookup serves both the field assignment and
    // its listener.
    View view2;
    view2 = Utils.findRequiredView(view, R.id.etFromDate, "field 'fromDate' and method 'onDateSelectClick'");
    target.fromDate = Utils.castView(view2, R.id.etFromDate, "field 'fromDate'", TextView.class);
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards to the dialog, so
    // a quick double tap does not stack date pickers.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectClick(p0);
      }
    });
    // The to field reuses onDateSelectClick, which tells the two fields apart by the passed View's
    // ID.
    view2 = Utils.findRequiredView(view, R.id.etToDate, "field 'toDate' and method 'onDateSelectClick'");
    target.toDate = Utils.castView(view2, R.id.etToDate, "field 'toDate'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectClick(p0);
      }
    });
    target.length = Utils.findRequiredViewAsType(view, R.id.etLength, "field 'length'", EditText.class);
    view2 = Utils.findRequiredView(view, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
    target.btnAccept = Utils.castView(view2, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    // Accept goes through the same debouncing, which damps quick double taps on onAccept's checks
    // and listener call.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btnReject, "field 'btnReject' and method 'onReject'");
    target.btnReject = Utils.castView(view2, R.id.btnReject, "field 'btnReject'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReject(p0);
      }
    });
    target.slider = Utils.findRequiredViewAsType(view, R.id.discrete_slider, "field 'slider'", CustomSlider.class);
  }

  @Override
  public void unbind() {
    DepositStatementReportDialog target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.emailLayout = null;
    target.source = null;
    target.email = null;
    target.fromDate = null;
    target.toDate = null;
    target.length = null;
    target.btnAccept = null;
    target.btnReject = null;
    target.slider = null;
  }
}
