/*
 * Builds the barcode scanner fragment used to add bills and turns each scan into a bill id and a
 * payment id for a ScanCallback. The ScannerFragment subclass supplies its cross-hair drawable and
 * barcode formats, and its result listener splits the raw value of the first detected barcode.
 */
package co.dalvevel.izmb.ui.bill.addition;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.scanner.ScannerFragment;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public class BillScanFactory {

    public interface ScanCallback {
        void onBillScanned(String billId, String paymentId);
    }

    public static Fragment create(ScanCallback listener) {
        return BillScannerFragment.newInstance(listener);
    }

    public static class BillScannerFragment extends ScannerFragment {
        private ScanCallback listener;

        private static BillScannerFragment newInstance(ScanCallback listener) {
            BillScannerFragment scanFragment = new BillScannerFragment();
            scanFragment.listener = listener;

            // Returns false without forwarding anything when no callback is set. Otherwise it
            // always calls the callback and returns true.
            scanFragment.setResultListener(barcodes -> {
                if (scanFragment.listener == null)
                    return false;

                String data = barcodes.get(0).getRawValue();
                String billId = null;
                String paymentId = null;

                // Only a 26-char raw value is split: the first 13 chars become the bill id and the
                // last 13 the payment id. Any other value, or a null one, forwards two nulls.
                if (data != null && data.length() == 26) {
                    billId = data.substring(0, 13);
                    paymentId = data.substring(13, 26);
                }

                scanFragment.listener.onBillScanned(billId, paymentId);

                return true;
            });

            return scanFragment;
        }

        @Override
        protected int getCrossHairDrawable() {
            return R.drawable.ic_cross_hair_bill;
        }

        @Override
        protected BarcodeScannerOptions buildBarcodeOptions() {
            BarcodeScannerOptions.Builder builder = new BarcodeScannerOptions.Builder();
            // barcode formats to detect
            builder.setBarcodeFormats(2, 8, 128, 1, 64, 32);
            return builder.build();
        }
    }
}
