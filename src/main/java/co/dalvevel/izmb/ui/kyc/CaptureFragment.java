/*
 * Abstract base for the camera screens: it binds the layout views, sets up a CameraView, shows
 * timed messages in tvMessage and tracks device orientation while the screen is resumed. The order
 * of setup is fixed by the lifecycle. onCreate builds the orientation tracker, then onViewCreated
 * binds the views and calls setupViews, which wires the flash icon and runs the overridable
 * configureCamera. Camera callbacks reach subclasses through hooks: cameraListener forwards
 * picture results to onCameraEvent, and on open it asks createOverlay for the placeholder image.
 * The message helpers all post to tvMessage's queue and share pendingHide, so only the newest
 * message's hide timer stays scheduled.
 */
package co.dalvevel.izmb.ui.kyc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.frame.Frame;

public abstract class CaptureFragment extends Fragment implements DeviceOrientationListener.OrientationCallback {

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ivFlash)
    ImageView ivFlash;
    @BindView(R.id.ivCapture)
    ImageView ivCapture;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvTilt)
    TextView tvTilt;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.placeHolder)
    ImageView placeHolder;
    @BindView(R.id.cameraView)
    CameraView cameraView;

    /**
     * When true, the next frame handed to onPictureTaken is decoded and the flag is cleared, so
     * later frames are skipped until it is set again.
     */
    private boolean capturing;

    /**
     * The hide callback currently queued on tvMessage, kept so that a newer message can cancel it.
     */
    private Runnable pendingHide;

    /**
     * Built in onCreate, started in onResume and stopped in onPause; it reports to
     * onOrientationChanged.
     */
    private DeviceOrientationListener orientationTracker;

    protected void showPromptRes(int resId) {
        // Prompts stay visible for a fixed 2000 ms.
        showMessage(getString(resId), 2000);
    }

    protected void showMessageRes(int resId, long duration) {
        // A negative duration keeps the message on screen until another one replaces it.
        postMessage(getString(resId), duration, null);
    }

    protected void showMessage(String message, long duration) {
        postMessage(message, duration, null);
    }

    protected void postMessage(String message, long duration, Runnable action) {
        // Posting lets callers on any thread use this; the action runs once the message hides, or
        // at once if duration is negative.
        tvMessage.post(() -> displayMessage(message, duration, action));
    }

    private void displayMessage(String message, long duration, Runnable action) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
        // Cancelling first keeps an older timer from hiding this message. For example, A is shown
        // for 2000 ms and B arrives at 1500 ms; without this, A's hide would remove B at 2000 ms.
        // A's action is dropped along with its timer.
        tvMessage.removeCallbacks(pendingHide);
        pendingHide = null;
        // Zero hides on the next loop pass; a negative value skips hiding and runs the action
        // immediately.
        if (duration >= 0) {
            pendingHide = () -> hideMessage(action);
            tvMessage.postDelayed(pendingHide, duration);
        } else if (action != null) action.run();
    }

    private void hideMessage(Runnable action) {
        tvMessage.setVisibility(View.GONE);
        if (action != null) action.run();
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClicked() {
    }

    /**
     * Hook for finished picture results, which arrive through cameraListener; empty by default.
     */
    protected void onCameraEvent(PictureResult event) {
    }

    /**
     * Hook that receives the rotated bitmap on the main thread; empty by default.
     */
    protected void onProcessedPicture(Bitmap selfie) {
    }

    private void onPictureReady(Bitmap faceRoi) {
        onProcessedPicture(faceRoi);
    }

    @Override
    public void onOrientationChanged(float pitch, float roll) {

    }

    /**
     * Registered as the CameraView frame processor in configureCamera, so it is called for preview
     * frames; the bitmap is handed back through requireView().post.
     */
    private void onPictureTaken(Frame result) {
        if (capturing) {
            capturing = false;
            // The frame data is cast to byte[] and decoded as YUV at the frame's own width and
            // height.
            Bitmap decodedSelfie = BitmapUtils.decodeYuv((byte[]) result.getData(), result.getSize().getWidth(), result.getSize().getHeight());
            // Rotating by getRotationToUser turns the image to match what the user sees. The
            // unrotated bitmap is recycled straight away because only faceRoi is passed on.
            Bitmap faceRoi = BitmapUtils.rotate(decodedSelfie, result.getRotationToUser());
            decodedSelfie.recycle();
            requireView().post(() -> onPictureReady(faceRoi));
        }
    }

    private void onFlashClicked(View view) {
        toggleFlash();
    }

    /**
     * Only OFF switches to ON. Any other mode switches to OFF, and the icon is changed to match.
     */
    private void toggleFlash() {
        Flash oldFlash = cameraView.getFlash();
        if (oldFlash == Flash.OFF) {
            ivFlash.setImageResource(R.drawable.ic_flash_on);
            cameraView.setFlash(Flash.ON);
        } else {
            ivFlash.setImageResource(R.drawable.ic_flash_off);
            cameraView.setFlash(Flash.OFF);
        }
    }

    /**
     * Runs after ButterKnife binding, because it uses ivFlash and cameraView.
     */
    private void setupViews() {
        ivFlash.setOnClickListener(this::onFlashClicked);
        configureCamera(cameraView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a Context, so it is built here, before onResume can call start().
        orientationTracker = new DeviceOrientationListener(requireContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_capture, container, false);
    }

    protected void stopCamera() {
        cameraView.close();
        // INVISIBLE hides the preview but keeps its place in the layout.
        cameraView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        orientationTracker.start();
    }

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraOpened(CameraOptions options) {
            super.onCameraOpened(options);
            // With no options, exposure correction is set to 0.
            CameraOptions cam_options = cameraView.getCameraOptions();
            // Exposure correction is a quarter of the maximum; with no options it falls back to 0.
            cameraView.setExposureCorrection(cam_options == null ? 0 : cam_options.getExposureCorrectionMaxValue() / 4);
            // The camera opens after layout, so by now the placeholder normally has a size for
            // createOverlay to use.
            placeHolder.setImageBitmap(createOverlay());

        }

        @Override
        public void onPictureTaken(PictureResult event) {
            onCameraEvent(event);
        }

        @Override
        public void onCameraError(CameraException exception) {
            exception.printStackTrace();
            // Camera errors are shown to the user in a dialog, using the exception's message.
            new MessageDialog(requireContext(), exception.getMessage()).show();
        }
    };

    protected void configureCamera(CameraView cameraView) {
        // Binding to the view's lifecycle lets CameraView open and close the camera together with
        // this fragment's view.
        cameraView.setLifecycleOwner(getViewLifecycleOwner());
        cameraView.setEngine(Engine.CAMERA1);
        cameraView.setMode(Mode.PICTURE);
        cameraView.addCameraListener(cameraListener);
        cameraView.setPictureFormat(PictureFormat.JPEG);
        cameraView.setFlash(Flash.OFF);
        cameraView.setAudio(Audio.OFF);
        cameraView.setPictureMetering(true);
        // CameraView asks for the camera permission itself.
        cameraView.setRequestPermissions(true);
        cameraView.addFrameProcessor(this::onPictureTaken);
    }

    @Override
    public void onPause() {
        super.onPause();
        orientationTracker.stop();
    }

    protected Bitmap createOverlay() {
        // No overlay by default; subclasses draw one.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews, which reads the bound fields.
        ButterKnife.bind(this, view);
        setupViews();
    }
}
