/*
 * Binds CaptureFragment's scanner field to the view with id zxing_barcode_scanner in the given
 * root view, and clears it again on unbind. findRequiredViewAsType fails with a message naming the
 * field if that view is missing or of another type.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureFragment_ViewBinding implements Unbinder {

    private CaptureFragment target;

    public CaptureFragment_ViewBinding(CaptureFragment target, View source) {
        this.target = target;
        target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    }

    /**
     * The target is set to null before the field is cleared, so a second unbind does nothing.
     */
    public void unbind() {
        CaptureFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.barcodeScannerView = (DecoratedBarcodeView) null;
        }
    }
}
