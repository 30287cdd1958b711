/*
 * Binds the seven view fields of GenerateBarcodeActivity from the inflated layout and routes
 * clicks on the add-card and share buttons, through debounced listeners, to onAddNewCardClick and
 * onShareClick. unbind nulls those fields and marks the binding as used, so it can run only once.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class GenerateBarcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GenerateBarcodeActivity target;

  public GenerateBarcodeActivity_ViewBinding(final GenerateBarcodeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyFormattedEditText.class);
    target.tvRials = Utils.findRequiredViewAsType(source, R.id.tvRials, "field 'tvRials'", TextView.class);
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spDeposits, "field 'depositsSpinner'", Spinner.class);
    // The add-card button is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewCardClick();
      }
    });
    // The share button is only given a listener and is not stored in a field, so unbind leaves it
    // as it is.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenerateBarcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the null check above.
    this.target = null;
    target.ivBarcode = null;
    target.tvAmount = null;
    target.etAmount = null;
    target.tvRials = null;
    target.sourceAccountsLayout = null;
    target.depositsSpinner = null;
    target.btnAddCard = null;
  }
}
