package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

public class DepositStatementReportDialog_ViewBinding implements Unbinder {
  /**
   * Binds fields by id and wires the click handlers. Both date fields share onDateSelectClick,
   * which tells them apart by view id.
   */
  public DepositStatementReportDialog_ViewBinding(DepositStatementReportDialog target,
      View view) {
    target.emailLayout = c.f(view, R.id.emailLayout, "field 'emailLayout'", ViewGroup.class);
    target.source = c.f(view, R.id.tvSource, "field 'source'", TextView.class);
    target.email = c.f(view, R.id.etEmail, "field 'email'", TextView.class);
    View view2;
    // The clicked view is the one stored in fromDate, so its id matches the R.id.etFromDate check
    // in updateDate and onDateSelectClick.
    view2 = c.e(view, R.id.etFromDate, "field 'fromDate' and method 'onDateSelectClick'");
    target.fromDate = c.c(view2, R.id.etFromDate, "field 'fromDate'", TextView.class);
    view2.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onDateSelectClick(p0);
      }
    });
    view2 = c.e(view, R.id.etToDate, "field 'toDate' and method 'onDateSelectClick'");
    target.toDate = c.c(view2, R.id.etToDate, "field 'toDate'", TextView.class);
    view2.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onDateSelectClick(p0);
      }
    });
    target.length = c.f(view, R.id.etLength, "field 'length'", EditText.class);
    // The accept button runs onAccept, which does all the validation before the listener is
    // called.
    view2 = c.e(view, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
    target.btnAccept = c.c(view2, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    view2.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onAccept(p0);
      }
    });
    view2 = c.e(view, R.id.btnReject, "field 'btnReject' and method 'onReject'");
    target.btnReject = c.c(view2, R.id.btnReject, "field 'btnReject'", TextView.class);
    view2.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onReject(p0);
      }
    });
    // setupViews reads the slider, so it must be bound before setupViews runs.
    target.slider = c.f(view, R.id.discrete_slider, "field 'slider'", CustomSlider.class);
  }
}
