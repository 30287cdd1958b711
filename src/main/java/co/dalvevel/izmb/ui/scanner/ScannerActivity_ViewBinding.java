/*
 * Routes clicks on the generate-barcode image to onAddClick through a debounced listener and keeps
 * that view so unbind can detach the listener. unbind may run only once; it clears its own state
 * before the base class unbinds.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ScannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScannerActivity target;

  private View viewGenerateBarcode;

  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivGenerateBarcode, "method 'onAddClick'");
    viewGenerateBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    viewGenerateBarcode.setOnClickListener(null);
    viewGenerateBarcode = null;

    super.unbind();
  }
}
