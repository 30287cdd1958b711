package co.dalvevel.izmb.ui.scanner;

import android.view.View;

import butterknife.b.b;
import butterknife.b.c;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Only the generate-barcode icon is wired, and its click goes to onAddClick.
 */
public class ScannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    super(target, source);

    View view;
    view = c.e(source, R.id.ivGenerateBarcode, "method 'onAddClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onAddClick();
      }
    });
  }
}
