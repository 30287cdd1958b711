/*
 * Feeds camera frames to an ML Kit barcode scanner and hands any non-empty result to the
 * registered ScannerResultListener on the handler's thread. onViewCreated binds views and
 * registers this fragment as the frame processor, onActivityCreated builds the scanner and checks
 * the camera permission, and onDestroy closes the scanner. The scanEnabled flag lets only one
 * frame be decoded at a time. After a delivery it keeps scanning off until the listener returns
 * false.
 */
package co.dalvevel.izmb.ui.scanner;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MessageDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.CameraException;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ScannerFragment extends Fragment implements com.otaliastudios.cameraview.frame.FrameProcessor {

    /**
     * Created with the constructing thread's looper; results are posted through it so the listener
     * does not run on the frame thread.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.ivCrossHair)
    ImageView ivCrossHair;
    @BindView(R.id.tvHintCameraPermission)
    TextView tvPermission;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mLayout;
    private com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner;
    private ScannerResultListener resultListener;
    /**
     * Any camera error shows the error text and closes the host activity.
     */
    private final com.otaliastudios.cameraview.CameraListener cameraListener = new com.otaliastudios.cameraview.CameraListener() {
        @Override
        public void onCameraError(CameraException exception) {
            super.onCameraError(exception);
            new MessageDialog(ScannerFragment.this.requireContext(), "خطا در باز کردن دوربین" + exception.getMessage()).show();
            ScannerFragment.this.requireActivity().finish();
        }
    };
    /**
     * Volatile so that the unlocked first check in process sees updates; false while a frame is
     * decoding or a result awaits the listener.
     */
    private volatile boolean scanEnabled = true;

    private void setupCamera(CameraView cameraView) {
        if (cameraView == null)
            return;

        // Caps the frame size used for processing, which limits decode work per frame.
        cameraView.setFrameProcessingMaxHeight(640);
        cameraView.setFrameProcessingMaxWidth(480);
        // Ties opening and closing the camera to this fragment's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addFrameProcessor(this);
        cameraView.addCameraListener(cameraListener);
    }

    private void deliverBarcodes(List<com.google.mlkit.vision.barcode.Barcode> barcodes) {
        // Runs on the handler's thread; a true answer from the listener leaves scanning stopped,
        // and false resumes it.
        if (!resultListener.onBarcodesDetected(barcodes))
            scanEnabled = true;
    }

    private void checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            tvPermission.setVisibility(View.VISIBLE);
            ivCrossHair.setVisibility(View.GONE);
            // Request code 1 must match the check in onRequestPermissionsResult.
            requestPermissions(new String[]{"android.permission.CAMERA"}, 1); // Camera permission is not available
        } else {
            tvPermission.setVisibility(View.GONE);
            ivCrossHair.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the detector built in onActivityCreated.
        barcodeScanner.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty result array, as on a cancelled request, counts
        // as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tvPermission.setVisibility(View.GONE);
                ivCrossHair.setVisibility(View.VISIBLE);
                cameraView.open();
            } else {
                cameraView.close();
                tvPermission.setVisibility(View.VISIBLE);
                ivCrossHair.setVisibility(View.GONE);
            }
        }
    }

    protected int getCrossHairDrawable() {
        return R.drawable.ic_cross_hair_scanner;
    }

    protected com.google.mlkit.vision.barcode.BarcodeScannerOptions buildBarcodeOptions() {
        // Besides building options, this forces the crosshair to a square through mLayout's
        // constraints, so the views must already be bound.
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone(mLayout);
        set.setDimensionRatio(ivCrossHair.getId(), "1:1");
        set.applyTo(mLayout);

        com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder builder = new com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder();
        builder.setBarcodeFormats(0);
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        setupCamera((CameraView) view.findViewById(R.id.cameraView));

        ivCrossHair.setImageResource(getCrossHairDrawable());
    }

    /**
     * Until a listener is set, decoded results are dropped and scanning is re-enabled after each
     * frame.
     */
    public void setResultListener(ScannerResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void process(com.otaliastudios.cameraview.frame.Frame frame) {
        // Build an image from the cameraview frame
        com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromByteBuffer(ByteBuffer.wrap((byte[]) frame.getData()), frame.getSize().getWidth(), frame.getSize().getHeight(), 270, ImageFormat.NV21);

        // Process the image
        if (scanEnabled) {
            // Double check: the unlocked read skips busy frames cheaply, and the locked one lets
            // only one thread claim the decode.
            synchronized (ScannerFragment.this) {
                if (scanEnabled) {
                    scanEnabled = false;
                    try {
                        // Tasks.await blocks until decoding finishes and throws if called on the
                        // main thread, so this relies on frames arriving on a background thread.
                        List<com.google.mlkit.vision.barcode.Barcode> barcodeList = com.google.android.gms.tasks.Tasks.await(barcodeScanner.process(image));
                        if (barcodeList != null && !barcodeList.isEmpty() && resultListener != null) {
                            handler.post(() -> deliverBarcodes(barcodeList));
                            // Returning here leaves scanEnabled false until deliverBarcodes
                            // decides.
                            return;
                        }
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // An empty result, a missing listener or a decode failure reopens the gate for
                    // the next frame.
                    scanEnabled = true;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here, after onViewCreated, because buildBarcodeOptions edits bound views.
        barcodeScanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(buildBarcodeOptions());

        checkCameraPermission();
    }

    /**
     * The boolean result controls whether scanning resumes.
     */
    public interface ScannerResultListener {
        boolean onBarcodesDetected(List<com.google.mlkit.vision.barcode.Barcode> barcodes);
    }
}
