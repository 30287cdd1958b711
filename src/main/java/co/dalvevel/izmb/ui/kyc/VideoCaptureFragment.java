/*
 * Records a short front-camera video while the user reads three random phrases, then submits it
 * and polls an activity-shared KycViewModel until the face check finishes. The first accept tap
 * starts recording and a countdown that stops it; once the view model reports a video, the next
 * tap calls submitCardsAsync. A validation result with data schedules startInquiry, which calls
 * verifyCards five seconds later. Each inquiry result then repeats that poll, opens the inquiry
 * result screen on a match without spoofing, or shows an error dialog that pops back. Failures
 * routed through the response handler show retry dialogs, and everything depends on onCreate and
 * onViewCreated having set up the view model, dialog and observers.
 */
package co.dalvevel.izmb.ui.kyc;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.kyc.FaceRecognitionInfo;
import co.dalvevel.izmb.api.model.kyc.InquiryResponse;
import co.dalvevel.izmb.api.model.kyc.ValidationResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.HorizontalProgressDialog;
import co.dalvevel.izmb.widget.InfoDialog;
import co.dalvevel.izmb.widget.RetryDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class VideoCaptureFragment extends CaptureFragment implements Screen {

    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ViewModelProviders to
     * obtain the shared KycViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Splits each inquiry or validation response between its success callback and its error
     * callback.
     */
    ResponseHandler responseHandler;

    /**
     * Obtained with the activity as scope, so other fragments of the same activity see the same
     * instance and its results.
     */
    private KycViewModel kycViewModel;

    /**
     * Created in setupViews; every method that uses it assumes onViewCreated has already run.
     */
    private HorizontalProgressDialog progressDialog;

    private void verifyCards() {
        kycViewModel.verifyCards();
    }

    private void showCardInfoDialog() {
        InfoDialog
                .newInstance(getString(R.string.kyc_video_capture_dialog))
                .show(requireActivity().getSupportFragmentManager(), "CardInfoDialog");
    }

    private void setProgress(Integer progress) {
        progressDialog.setProgressValue(progress);
    }

    private void onRetryInquiryClicked(View view) {
        startInquiry(true);
    }

    private void onExitInquiryClicked(View view) {
        requireActivity().finish();
    }

    /**
     * A no-argument form of startInquiry(true), so it can be passed to postDelayed as a Runnable.
     */
    private void retryInquiry() {
        startInquiry(true);
    }

    private void onRetryValidationClicked(View view) {
        startValidation();
    }

    private void onExitValidationClicked(View view) {
        requireActivity().finish();
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    private void navigateBack() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * The server message is shown only when it is non-null, non-empty and not the literal text
     * "null"; otherwise the generic failure string is used. Retry starts a fresh inquiry and exit
     * finishes the activity.
     */
    private void showInquiryError(LiveResponse response) {
        progressDialog.dismiss();
        RetryDialog
                .newInstance(
                        response.getMessage() != null
                                && !response.getMessage().isEmpty()
                                && !response.getMessage().equals("null")
                                ? response.getMessage()
                                : getString(R.string.operation_failed),
                        this::onRetryInquiryClicked,
                        this::onExitInquiryClicked)
                .show(getChildFragmentManager(), "RetryDialog");
    }

    /**
     * When the view model says the inquiry is done, the bar jumps to 100 and the dialog closes 500
     * ms later. A match without spoofing moves on to the result screen, and any other outcome goes
     * to showFaceResult. Until then, startInquiry(false) polls again without restarting the
     * animation, so polling repeats roughly every five seconds.
     */
    private void handleInquiryResponse(LiveResponse response) {
        if (kycViewModel.isInquiryDone()) {
            progressDialog.setProgressValue(100);
            requireView().postDelayed(this::dismissProgress, 500);

            if (!kycViewModel.isSpoofing() && kycViewModel.isSuccessMatched()) {
                NavHostFragment.findNavController(this).navigate(R.id.action_videoCaptureFragment_to_inquiryResultFragment);
            } else {
                showFaceResult(response);
            }

        } else {
            startInquiry(false);
        }
    }

    /**
     * Only a response that carries data moves on: it fills the bar and starts the inquiry half a
     * second later.
     */
    private void handleValidationResponse(LiveResponse response) {
        if (response.getData() != null) {
            progressDialog.setProgressValue(100);
            requireView().postDelayed(this::retryInquiry, 500);
        }
    }

    /**
     * Uses the same message fallback as showInquiryError, but retry submits the video again
     * instead of polling.
     */
    private void showValidationError(LiveResponse response) {
        progressDialog.dismiss();
        RetryDialog
                .newInstance(
                        response.getMessage() != null
                                && !response.getMessage().isEmpty()
                                && !response.getMessage().equals("null")
                                ? response.getMessage()
                                : getString(R.string.operation_failed),
                        this::onRetryValidationClicked,
                        this::onExitValidationClicked)
                .show(getChildFragmentManager(), "RetryDialog");
    }

    /**
     * Once a finished response has set the bar to 100, this cancels the animator so a later
     * animated value cannot pull the bar back below 100.
     */
    private void onProgressUpdate(ValueAnimator animator) {
        if (progressDialog.getProgress() == 100) animator.cancel();
        else progressDialog.setProgressValue((Integer) animator.getAnimatedValue());
    }

    /**
     * Clears both results before observing them, so LiveData does not replay a stale result from
     * an earlier visit to the new observers. The handlers ignore the null that this delivers.
     */
    private void setupViews() {
        tvTilt.setText(R.string.hint_capture_face_tilt);
        btnAccept.setText(R.string.capture_face_video);

        ivFlash.setVisibility(View.GONE);
        pickCaptchaPhrases();
        tvHint.setGravity(Gravity.CENTER);
        // Waits half a second before opening the info dialog over the screen.
        tvHint.postDelayed(this::showCardInfoDialog, 500);

        progressDialog = HorizontalProgressDialog.create(requireContext(), getString(R.string.please_wait));

        kycViewModel.message.setValue(getString(R.string.kyc_video_capture));
        kycViewModel.validationResult.setValue(null);
        kycViewModel.inquiryResult.setValue(null);

        kycViewModel.inquiryResult.observe(getViewLifecycleOwner(), this::handleInquiry);
        kycViewModel.validationResult.observe(getViewLifecycleOwner(), this::handleValidation);
        kycViewModel.uploadProgress.observe(getViewLifecycleOwner(), this::setProgress);

    }

    /**
     * Each tick shows the whole seconds left, rounded up. For example, 4999 ms gives 4 + 1 = 5 and
     * 999 ms gives 1. The Persian locale controls the digits used.
     */
    private void startCountdown() {
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = (millisUntilFinished / 1000) + 1;
                tvTimer.setText(String.format(new Locale("fa"), "%d", secondsRemaining));
            }

            // Stops recording and re-enables the accept button. Its next tap goes through
            // onAcceptClicked again, which submits once the view model reports a video.
            public void onFinish() {
                tvTimer.setVisibility(View.INVISIBLE);
                ivCapture.setVisibility(View.INVISIBLE);
                btnAccept.setEnabled(true);
                btnAccept.setText(R.string.accept);

                cameraView.stopVideo();
            }
        }.start();
    }

    /**
     * Runs after the progress dialog closes and only when the inquiry is done. A failed inquiry is
     * checked first and gets a fixed error text even if spoofing was flagged. Spoofing gets a
     * message built from the face details, and a plain mismatch gets the not-accepted string. If
     * none of these applies, it returns without resetting anything. Otherwise the view model is
     * reset and cleared, and dismissing the error dialog pops this screen.
     */
    private void showFaceResult(LiveResponse<InquiryResponse> response) {

        kycViewModel.validationResult.postValue(null);

        if (!kycViewModel.isInquiryDone()) return;

        // Assumes a done inquiry always carries data with face recognition info.
        FaceRecognitionInfo faceRecognitionInfo = response.getData().getFaceRecognitionInfo();
        String errorMessage;
        if (kycViewModel.isInquiryFailed()) {
            errorMessage = "خطایی رخ داده است. لطفا دوباره امتحان کنید.";
        } else if (kycViewModel.isSpoofing()) {
            errorMessage = faceErrorMessage(faceRecognitionInfo);
        } else if (!kycViewModel.isSuccessMatched()) {
            errorMessage = getString(R.string.kyc_face_not_accepted);
        } else return;

        kycViewModel.reset();
        kycViewModel.clearResults();

        ErrorDialog dialog = ErrorDialog.newInstance(errorMessage);
        dialog.setDismissAction(this::navigateBack);
        dialog.show(requireActivity().getSupportFragmentManager(), "ErrorDialog");

    }

    /**
     * A null value is skipped; setupViews stores null so that observing does not replay an old
     * result.
     */
    private void handleInquiry(final LiveResponse<InquiryResponse> response) {
        if (response == null) return;

        responseHandler.handleResponseWithFallback(
                requireContext(),
                this::handleInquiryResponse,
                this::showInquiryError,
                response);
    }

    private void handleValidation(final LiveResponse<ValidationResponse> response) {
        if (response == null) return;

        responseHandler.handleResponseWithFallback(
                requireContext(),
                this::handleValidationResponse,
                this::showValidationError,
                response);
    }

    /**
     * Draws random indexes and keeps a phrase only if its text is not already chosen, until three
     * distinct phrases are held. The array therefore needs at least three distinct strings, or the
     * loop never ends.
     */
    private void pickCaptchaPhrases() {
        String[] phrases = requireContext().getResources().getStringArray(R.array.kyc_video_captcha_phrases);
        ArrayList<String> chosen = new ArrayList<>();

        Random random = new Random();
        do {
            int idx = random.nextInt(phrases.length);
            if (!chosen.contains(phrases[idx]))
                chosen.add(phrases[idx]);
        } while (chosen.size() < 3);

        tvHint.setText(getString(R.string.prompt_face_capture, chosen.get(0), chosen.get(1), chosen.get(2)));
    }

    /**
     * Recording starts at once and the countdown begins one second later. With its 5000 ms span,
     * the video runs for about six seconds before onFinish stops it.
     */
    private void startCapture() {
        cameraView.takeVideo(kycViewModel.getVideoFile());
        btnAccept.setEnabled(false);
        ivCapture.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.VISIBLE);
        requireView().postDelayed(this::startCountdown, 1000);
    }

    /**
     * true shows the animated attempt progress; false only shows the dialog, as on repeated polls.
     * Every call schedules verifyCards 5 s later.
     */
    private void startInquiry(boolean showAttempt) {
        if (showAttempt) {
            startProgressAnimation(R.string.kyc_attempt_to_inquiry);
        } else progressDialog.show();

        // This delay is tied to the view, and handleInquiryResponse comes back here while the
        // inquiry is not done.
        requireView().postDelayed(this::verifyCards, 5000);
    }

    /**
     * The outcome arrives through the validationResult observer, and upload progress arrives
     * through uploadProgress.
     */
    private void startValidation() {
        progressDialog.show();
        progressDialog.setMessageResource(R.string.kyc_attempt_to_validation);
        kycViewModel.submitCardsAsync();
    }

    /**
     * Maps the face-check message code to a text that includes the matching detection amount. Any
     * other code falls back to a general error.
     */
    private String faceErrorMessage(FaceRecognitionInfo info) {
        switch (info.getMessage()) {
            case "errorInSmilingFrames":
                return getString(R.string.kyc_err_smile_frame, info.getAmountOfSmileDetected());
            case "errorInClosedEyesFrames":
                return getString(R.string.kyc_err_close_eyes_frame, info.getAmountOfClosedEyesDetected());
            case "errorInOpenedEyesFrames":
                return getString(R.string.kyc_err_open_eyes_frame, info.getAmountOfOpenedEyesDetected());
            default:
                return getString(R.string.transfer_status_error_general);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity is the scope here, so data gathered on earlier KYC screens stays available.
        kycViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(KycViewModel.class);
        kycViewModel.message.setValue(getString(R.string.kyc_video_capture));
    }

    @Override
    protected void configureCamera(final CameraView camera) {
        super.configureCamera(camera);

        camera.setFacing(Facing.FRONT);
        camera.setMode(Mode.VIDEO);
        // 1000 × 1000 = 1,000,000 bits per second.
        camera.setVideoBitRate(1000 * 1000);
    }

    @Override
    protected Bitmap createOverlay() {

        // Returns null until the placeholder has been laid out with a non-zero size.
        if (placeHolder.getWidth() == 0 || placeHolder.getHeight() == 0) return null;

        // Both sizes come from the height, using integer division first. For a height of 1000,
        // this gives 200 × 4 = 800 high and 200 × 3 = 600 wide. With a width of 1080, the oval
        // then spans left 240 to right 840 and top 100 to bottom 900.
        int faceHeight = placeHolder.getHeight() / 5 * 4;
        int faceWidth = placeHolder.getHeight() / 5 * 3;

        int faceLeft = (placeHolder.getWidth() - faceWidth) / 2;
        int faceRight = (placeHolder.getWidth() + faceWidth) / 2;
        int faceTop = (placeHolder.getHeight() - faceHeight) / 2;
        int faceBottom = (placeHolder.getHeight() + faceHeight) / 2;

        RectF faceRect = new RectF(faceLeft, faceTop, faceRight, faceBottom);


        //draw a transparent face in canvas

        Bitmap bg = Bitmap.createBitmap(placeHolder.getWidth(), placeHolder.getHeight(), Bitmap.Config.ARGB_8888);

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A semi-transparent dark fill (alpha 0xAA) that covers the whole preview outside the
        // oval.
        bgPaint.setColor(0xAA110000);
        bgPaint.setStyle(Paint.Style.FILL);

        Canvas bgCanvas = new Canvas(bg);
        bgCanvas.drawPaint(bgPaint);

        // CLEAR makes every pixel inside the oval fully transparent, so the camera preview shows
        // through.
        bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        bgCanvas.drawOval(faceRect, bgPaint);

        //draw white oval edge

        bgPaint.setXfermode(null);

        // The transfer mode was reset just above; without that reset, this stroke would clear
        // pixels instead of drawing the white edge.
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(4);

        bgCanvas.drawOval(faceRect, bgPaint);

        return bg;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Counts from 0 to 99 over 99 s, about one step per second, so the bar never reaches 100 by
     * itself. Only a done inquiry sets 100, and onProgressUpdate then cancels the animator.
     */
    public void startProgressAnimation(int message) {
        progressDialog.show();
        progressDialog.setProgressValue(0);
        progressDialog.setMessageResource(message);

        ValueAnimator animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(99000);
        animator.addUpdateListener(this::onProgressUpdate);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onAcceptClicked() {
        // The first tap records. Once the view model reports a video, a tap submits it and stops
        // the camera.
        if (kycViewModel.hasVideo()) {
            startValidation();
            stopCamera();
        } else startCapture();
    }
}
