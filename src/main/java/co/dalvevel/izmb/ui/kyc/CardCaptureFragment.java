/*
 * Card capture screen built on CaptureFragment: it uses the back camera, picture sizes with an
 * exact 4:3 ratio, and an overlay that dims everything outside a card-shaped window. The accept
 * button either takes a picture or, once both sides are stored, moves on to the preview. Each
 * picture result goes to KycViewModel, front side first and then back side. The frontImage and
 * backImage updates come back through onCaptureResponse, which shows progress and errors and
 * redraws the prompts in updateButtons. The view model is scoped to the activity, the same way
 * CardPreviewFragment and ClientSignFragment get it.
 */
package co.dalvevel.izmb.ui.kyc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.InfoDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardCaptureFragment extends CaptureFragment implements Screen {

    /**
     * Used in onCreate to get the KycViewModel, so it must hold a factory by then.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    private KycViewModel viewModel;

    @Override
    public void onOrientationChanged(float pitch, float roll) {

    }

    /**
     * This is private, so it does not replace the base setupViews. Both run: the base one inside
     * super.onViewCreated, then this one.
     */
    private void setupViews() {
        tvTilt.setText(R.string.hint_capture_card_tilt);
        updateButtons();
        viewModel.message.setValue(getString(R.string.kyc_card_capture));
        viewModel.frontImage.observe(getViewLifecycleOwner(), this::onCaptureResponse);
        viewModel.backImage.observe(getViewLifecycleOwner(), this::onCaptureResponse);
    }

    private void onCaptureResponse(LiveResponse<Bitmap> liveResponse) {
        // A null value, such as the null that CardPreviewFragment posts when a side is removed, is
        // ignored here.
        if (liveResponse == null) return;
        if (liveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            // The message stays until it is replaced (-1), and accept is disabled so that no
            // second capture starts during detection.
            showMessageRes(R.string.processing, -1);
            btnAccept.setEnabled(false);
        } else {
            if (liveResponse.getLiveStatus() == LiveResponseStatus.FAILED) {
                ErrorDialog.newInstance(getString(R.string.err_no_card_found))
                        .show(requireActivity().getSupportFragmentManager(), null);
            }
            // Every status except IN_PROGRESS, success or failure, turns the button back on and
            // refreshes the prompts.
            btnAccept.setEnabled(true);
            updateButtons();
        }
    }

    /**
     * The four checks cover every combination of the two flags, so exactly one branch runs. When
     * both sides are present, the "scanned" text stays until replaced and the button reads accept.
     * With only the front, the back-side prompt shows for 2000 ms. In every other case the user is
     * asked for the front, which matches onCameraEvent filling the front first.
     */
    private void updateButtons() {
        boolean hasFront = viewModel.hasFrontImage();
        boolean hasBack = viewModel.hasBackImage();
        if (hasBack && hasFront) {
            showMessageRes(R.string.kyc_card_scanned, -1);
            tvHint.setText(R.string.kyc_card_scanned);
            btnAccept.setText(R.string.accept);
        }
        if (hasFront && !hasBack) {
            showPromptRes(R.string.kyc_prompt_capture_back);
            tvHint.setText(R.string.kyc_prompt_capture_back);
            btnAccept.setText(R.string.capture_back_card);
        }
        if (!hasFront && hasBack) {
            showPromptRes(R.string.kyc_prompt_capture_front);
            tvHint.setText(R.string.kyc_prompt_capture_front);
            btnAccept.setText(R.string.capture_front_card);
        }
        if (!hasBack && !hasFront) {
            showPromptRes(R.string.kyc_prompt_capture_front);
            tvHint.setText(R.string.kyc_prompt_capture_front);
            btnAccept.setText(R.string.capture_front_card);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed on requireActivity(), so fragments asking with the same owner share this
        // KycViewModel.
        // setupViews reads it, so it must be set first.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(KycViewModel.class);
        InfoDialog
                .newInstance(getString(R.string.kyc_card_capture_dialog))
                .show(requireActivity().getSupportFragmentManager(), "CardInfoDialog");
    }

    @Override
    protected void configureCamera(CameraView cameraView) {
        super.configureCamera(cameraView);
        // Sizes whose getHeight() exceeds 5000 are dropped, and only an exact 4:3 ratio of
        // getHeight() to getWidth() is kept, largest getHeight() first. For example, 4000x3000 gives 1.333…, equal to 4D/3D, and stays;
        // 1920x1080 is dropped. Exact == works because both sides round the same quotient.
        cameraView.setPictureSize((preferred) -> {
            List<Size> output = new ArrayList<>();
            for (Size size : preferred) {
                if (size.getHeight() > 5000)
                    continue;

                if (size.getHeight() / (double) size.getWidth() == 4D / 3D)
                    output.add(size);
            }
            Collections.sort(output, (o1, o2) -> Integer.compare(o2.getHeight(), o1.getHeight()));
            return output;
        });
        // Set after super.configureCamera, so this screen uses the back camera.
        cameraView.setFacing(Facing.BACK);
    }

    @Override
    protected Bitmap createOverlay() {
        // Before layout the size is 0, and the null result leaves the placeholder empty.
        if (placeHolder.getWidth() == 0 || placeHolder.getHeight() == 0)
            return null;
        // For example, a width of 1080 gives 1080/10*9 = 972 (integer division first), and h =
        // 972*5.4/8.6 ≈ 610.3, truncated to 610.
        int w = placeHolder.getWidth() / 10 * 9;
        int h = (int) ((double) w * 5.4d / 8.6d);
        // The window is centred. With a height of 1920, top = (1920-610)/2 = 655 and bottom =
        // (1920+610)/2 = 1265.
        int left = (placeHolder.getWidth() - w) / 2;
        int right = (placeHolder.getWidth() + w) / 2;
        int top = (placeHolder.getHeight() - h) / 2;
        int bottom = (placeHolder.getHeight() + h) / 2;
        int radius = 16;
        RectF oval = new RectF(left, top, right, bottom);
        Bitmap output = Bitmap.createBitmap(placeHolder.getWidth(),
                placeHolder.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#AA110000"));// dimmed area around the card frame
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        // CLEAR punches a transparent rounded hole in the dimmed fill, so the preview shows
        // through inside the frame.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(oval, radius, radius, paint);
        // The transfer mode is reset so that the white outline draws normally on the same
        // rectangle.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRoundRect(oval, radius, radius, paint);
        return output;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    @Override
    public void onAcceptClicked() {
        if (viewModel.hasFrontImage() && viewModel.hasBackImage())
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_cardCaptureFragment_to_cardPreviewFragment);
        else
            cameraView.takePicture();
    }

    @Override
    protected void onCameraEvent(PictureResult event) {
        if (!viewModel.hasFrontImage())
            viewModel.detectFrontAsync(event);
        else if (!viewModel.hasBackImage())
            viewModel.detectBackAsync(event);
        else
            updateButtons();
    }
}
