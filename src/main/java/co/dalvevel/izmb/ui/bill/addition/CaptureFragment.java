/*
 * Scans a bill barcode with a camera scanner view and sends the decoded bill back to the hosting
 * activity. newInstance stores the requested format names in an argument bundle under
 * "SCAN_FORMATS". In e, buildScanIntent reads them through m() and joins them into an intent
 * extra, which DecodeFormatManager parses to set up the decoder. The registered callback ignores
 * any result that is not exactly 26 characters long. On a match it builds a Bill, sets RESULT_OK
 * with it as the "Bill" extra and finishes the activity. ButterKnife fills the scanner view field
 * in onCreateView, and e, c and E then call into it.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Bill;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.DecodeFormatManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.ArrayList;
import java.util.List;

public class CaptureFragment extends Fragment {

    private BeepManager beepManager;

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    /**
     * Returns an intent with no format extra when there are no arguments or no format list.
     */
    private Intent buildScanIntent() {
        Intent intent = new Intent();

        if (m() != null) {
            ArrayList<String> stringArrayList = m().getStringArrayList("SCAN_FORMATS");
            if (stringArrayList != null) {
                // the formats are passed on as one comma-separated string
                StringBuilder formats = new StringBuilder();
                // Example: ["QR_CODE", "CODE_128"] gives "QR_CODE,CODE_128", because a comma goes
                // only before each item after the first.
                for (String format : stringArrayList) {
                    if (formats.length() > 0) {
                        formats.append(',');
                    }
                    formats.append(format);
                }
                intent.putExtra("SCAN_FORMATS", formats.toString());
            }
        }
        return intent;
    }

    /**
     * The key must match the "SCAN_FORMATS" key that buildScanIntent reads back.
     */
    public static CaptureFragment newInstance(ArrayList<String> formats) {
        CaptureFragment instance = new CaptureFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SCAN_FORMATS", formats);
        instance.g(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached here, since the fragment framework adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_capture, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);

        beepManager = new BeepManager(q());
        barcodeScannerView.setStatusText("");

        // The decoder uses the formats parsed from the built intent, with null hints and a null
        // character set.
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory
                (DecodeFormatManager.parseDecodeFormats(buildScanIntent()), null, null, 0));

        barcodeScannerView.b(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // a bill barcode holds the 13-digit bill id followed by the 13-digit payment id
                if (result.b() != null && result.b().length() == 26) {
                    barcodeScannerView.a();
                    beepManager.b();
                    String scanResult = result.b();
                    String billId = scanResult.substring(0, 13);
                    String paymentId = scanResult.substring(13, 26);
                    // finish follows setResult so the Bill in the "Bill" extra reaches the caller
                    // together with RESULT_OK.
                    q().setResult(Activity.RESULT_OK, new Intent().putExtra("Bill", new Bill(billId, paymentId)));
                    q().finish();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    public void c() {
        super.c();
        barcodeScannerView.a();
    }

    @Override
    public void E() {
        super.E();
        barcodeScannerView.c();
    }
}
