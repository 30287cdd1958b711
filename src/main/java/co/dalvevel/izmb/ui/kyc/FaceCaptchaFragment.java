/*
 * Runs a front-camera liveness check by walking a CommandSequence of head rotations and facial
 * expressions one command at a time. Each command gets a countdown from 3, then an active phase
 * limited by a 4 s timeout. Every camera frame goes to an ML Kit face detector, and the first face
 * found feeds ExpressionAnalyzer and HeadPoseAnalyzer, which call back onEvent and onHeadMovement;
 * a matching event ends the step through onStepResult. One frame per started step is saved through
 * the frameRequested flag, and when the sequence is done those bitmaps move into the
 * activity-scoped KycViewModel. Failed steps are counted by AttemptCounter, and reaching its limit
 * resets the run and shows a retry dialog; onPause stops timers, pending steps, detector and
 * camera, and onResume recreates the detector.
 */
package co.dalvevel.izmb.ui.kyc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.izmb.ViewIds;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.kyc.liveness.AnalysisListener;
import co.dalvevel.izmb.ui.kyc.liveness.CommandSequence;
import co.dalvevel.izmb.ui.kyc.liveness.ExpressionAnalyzer;
import co.dalvevel.izmb.ui.kyc.liveness.ExpressionEvent;
import co.dalvevel.izmb.ui.kyc.liveness.FaceAction;
import co.dalvevel.izmb.ui.kyc.liveness.FaceEvent;
import co.dalvevel.izmb.ui.kyc.liveness.AttemptCounter;
import co.dalvevel.izmb.ui.kyc.liveness.HeadMovementEvent;
import co.dalvevel.izmb.ui.kyc.liveness.HeadMovementListener;
import co.dalvevel.izmb.ui.kyc.liveness.HeadPoseAnalyzer;
import co.dalvevel.izmb.ui.kyc.image.YuvImageUtils;
import co.dalvevel.izmb.widget.InfoDialog;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.CameraListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceCaptchaFragment extends Fragment implements Screen, HeadMovementListener, AnalysisListener {
    /**
     * Must be set before onActivityCreated, which throws if it is still null; it is used there to
     * build the activity-scoped KycViewModel.
     */
    public ViewModelProvider.Factory factory;
    /**
     * Assigned in onActivityCreated; getViewModel and the other readers throw when it is read
     * before then.
     */
    public KycViewModel viewModel;
    /**
     * Lookup cache for findCachedView, keyed by view id; created on first use and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Created on first use through the getters below; both analyzers receive this fragment as
     * their listener.
     */
    private final kotlin.Lazy faceTrackerLazy$delegate;
    private final kotlin.Lazy motionDetectorLazy$delegate;
    /**
     * Holds the CommandSequence built by StateFactory; one instance lives as long as the fragment
     * and is reset rather than replaced.
     */
    private final kotlin.Lazy stateLazy$delegate;

    /**
     * Counts failed steps; when isLimitReached becomes true, onStepResult restarts the whole run.
     */
    private final AttemptCounter attemptCounter;

    /**
     * Not final because onResume closes it and swaps in a new client built from detectorOptions.
     */
    private com.google.mlkit.vision.face.FaceDetector faceDetector;
    /**
     * Kept so each new detector built in onResume uses the same fast, landmark, classification and
     * tracking settings.
     */
    private final com.google.mlkit.vision.face.FaceDetectorOptions detectorOptions;

    /**
     * Starts true; cancelCapture clears it and startLivenessCheck sets it again. While it is
     * false, a camera open shows no hint dialog.
     */
    private boolean captureEnabled;
    /**
     * True until the first failed step of a run; only resetState sets it back.
     */
    private boolean firstFailure;
    /**
     * Toggled by unexpected head movements in handleRotation so that only every other unexpected
     * movement fails the step; starts true.
     */
    private boolean rotationPending;

    /**
     * The per-step countdown started by startCountdown; kept so onPause can cancel it.
     */
    private CountDownTimer countdownTimer;
    /**
     * Main-thread handler for the 1.5 s pause between steps; onPause removes its pending
     * callbacks.
     */
    private final Handler stepHandler = new Handler(Looper.getMainLooper());
    // Fails the current step when no matching movement arrives in time.
    private CountDownTimer timeoutTimer;

    /**
     * Bitmaps stored by saveFrame during the run; cleared by resetState and copied into the view
     * model by showCaptureSuccess.
     */
    private final ArrayList<Bitmap> capturedFrames;

    /**
     * One lazily built retry dialog, shown by finishOrRetry(false) and reused on later failures.
     */
    private final kotlin.Lazy alertDialogLazy$delegate;
    /**
     * Set by enableFrameCapture and cleared by the next saveFrame call, so each request stores at
     * most one frame.
     */
    private boolean frameRequested;

    // Shows the liveness hint once the camera has opened.
    private final CameraListener cameraListener;

    private final SparseIntArray rotationMap;

    public final KycViewModel getViewModel() {
        KycViewModel kycViewModel = this.viewModel;
        if (kycViewModel != null) {
            return kycViewModel;
        }
        // Throws when onActivityCreated has not assigned the view model yet.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    private final ExpressionAnalyzer getFaceTracker() {
        return (ExpressionAnalyzer) faceTrackerLazy$delegate.getValue();
    }

    private final HeadPoseAnalyzer getMotionDetector() {
        return (HeadPoseAnalyzer) motionDetectorLazy$delegate.getValue();
    }

    /**
     * Every call reads the same lazily created sequence, so advance and reset affect all later
     * getActive calls.
     */
    private final CommandSequence getState() {
        return (CommandSequence) stateLazy$delegate.getValue();
    }

    private final MyAlertDialog getAlertDialog() {
        return (MyAlertDialog) alertDialogLazy$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that lookups after the view is recreated do not return views of
        // the destroyed hierarchy.
        clearViewCache();
    }

    /**
     * Arms saveFrame to keep the next processed frame; startCapture calls it at the start of each
     * step's active phase.
     */
    public final void enableFrameCapture() {
        this.frameRequested = true;
    }

    /**
     * Smile passes only when the active command is SMILE, and BothEyesClosed only when it is
     * EYES_CLOSE. Blink and any other event return false, so they never complete a step.
     */
    private final boolean isExpectedEvent(ExpressionEvent event) {
        boolean z = false;
        if (event instanceof ExpressionEvent.Smile) {
            if (getState().getActive().getType() == FaceAction.SMILE) {
                z = true;
            }
            return z;
        } else if (!(event instanceof ExpressionEvent.BothEyesClosed)) {
            return false;
        } else {
            if (getState().getActive().getType() == FaceAction.EYES_CLOSE) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Pairs each movement with a command: YawRight with ROTATE_UP, YawLeft with ROTATE_DOWN,
     * PitchUp with ROTATE_LEFT and PitchDown with ROTATE_RIGHT. A non-matching pair returns false,
     * and any other subtype throws.
     */
    private final boolean isExpectedRotation(HeadMovementEvent headMovementEvent) {
        if (headMovementEvent instanceof HeadMovementEvent.YawRight) {
            if (getState().getActive().getType() == FaceAction.ROTATE_UP) {
                return true;
            }
        } else if (headMovementEvent instanceof HeadMovementEvent.YawLeft) {
            if (getState().getActive().getType() == FaceAction.ROTATE_DOWN) {
                return true;
            }
        } else if (headMovementEvent instanceof HeadMovementEvent.PitchUp) {
            if (getState().getActive().getType() == FaceAction.ROTATE_LEFT) {
                return true;
            }
        } else if (headMovementEvent instanceof HeadMovementEvent.PitchDown) {
            if (getState().getActive().getType() == FaceAction.ROTATE_RIGHT) {
                return true;
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return false;
    }

    /**
     * Unexpected movements alternate between failing and being ignored. Starting from
     * rotationPending true, the first unexpected event fails the step and clears the flag, the
     * second only sets it again, the third fails again, and so on.
     */
    private final void handleRotation(HeadMovementEvent headMovementEvent) {
        if (isExpectedRotation(headMovementEvent)) {
            // The step passes or fails by the event's getValue, not merely because the direction
            // matched; rotationPending is then set so the next unexpected movement fails.
            onStepResult(headMovementEvent.getValue(), headMovementEvent);
            this.rotationPending = true;
        } else if (!this.rotationPending) {
            this.rotationPending = true;
        } else {
            onStepResult(false, headMovementEvent);
            this.rotationPending = false;
        }
    }

    /**
     * Only matching expressions are acted on; a wrong expression never fails the step, which then
     * ends through the timeout instead.
     */
    private final void handleBlinkOrSmile(ExpressionEvent expressionEvent) {
        if (isExpectedEvent(expressionEvent)) {
            onStepResult(true, expressionEvent);
        }
    }

    /**
     * Reached after each step result that stays below the attempt limit. When the advanced
     * sequence is done, the run finishes successfully; otherwise the next countdown starts after
     * 1.5 s.
     */
    private final void scheduleNextStep() {
        getState().advance();
        if (getState().isDone()) {
            finishOrRetry(true);
        } else {
            this.stepHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startCountdown();
                }
            }, 1500L);
        }
    }

    /**
     * Stops any active step and clears the view model's data, then clears local state; throws if
     * the view model was never assigned.
     */
    private final void restartProcess() {
        stopCapture();
        KycViewModel kycViewModel = this.viewModel;
        if (kycViewModel != null) {
            kycViewModel.reset();
            resetState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Returns the sequence to its first command, zeroes the failure count, drops saved frames and
     * re-arms both the first-failure and rotation flags.
     */
    private final void resetState() {
        getState().reset();
        this.attemptCounter.reset();
        this.capturedFrames.clear();
        this.firstFailure = true;
        this.rotationPending = true;
    }

    /**
     * Animated arrow drawable for the four rotation commands; null for any other command, in which
     * case no arrow is shown.
     */
    private final Integer getArrowIconRes() {
        Integer num;
        switch (getState().getActive().getType()) {
            case ROTATE_UP:
                num = co.dalvevel.izmb.R.drawable.gif_arrow_up;
                break;
            case ROTATE_DOWN:
                num = co.dalvevel.izmb.R.drawable.gif_arrow_down;
                break;
            case ROTATE_LEFT:
                num = co.dalvevel.izmb.R.drawable.gif_arrow_left;
                break;
            case ROTATE_RIGHT:
                num = co.dalvevel.izmb.R.drawable.gif_arrow_right;
                break;
            default:
                return null;
        }
        return num;
    }

    /**
     * Ignores null bitmaps, so a failed conversion adds nothing to the list.
     */
    private final void addFrame(Bitmap bitmap) {
        if (bitmap != null) {
            this.capturedFrames.add(bitmap);
        }
    }

    /**
     * Hides all arrows, then uses Glide to load the animated drawable into the one arrow view that
     * matches the active rotation command. Expression commands leave every arrow hidden.
     */
    private final void showActionIcon() {
        hideActionIcons();
        AppCompatImageView appCompatImageView;
        switch (getState().getActive().getType()) {
            case ROTATE_UP:
                appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivArrowUp);
                break;
            case ROTATE_DOWN:
                appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivArrowDown);
                break;
            case ROTATE_LEFT:
                appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivArrowLeft);
                break;
            case ROTATE_RIGHT:
                appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivArrowRight);
                break;
            default:
                appCompatImageView = null;
                break;
        }
        if (appCompatImageView != null) {
            Integer arrowIconRes = getArrowIconRes();
            if (arrowIconRes != null) {
                com.bumptech.glide.Glide.with(this).load(arrowIconRes).into(appCompatImageView);
                appCompatImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called before a new arrow is shown and whenever capture stops.
     */
    private final void hideActionIcons() {
        for (AppCompatImageView appCompatImageView : new AppCompatImageView[]{
                (AppCompatImageView) findCachedView(ViewIds.ivArrowDown), (AppCompatImageView) findCachedView(ViewIds.ivArrowLeft), (AppCompatImageView) findCachedView(ViewIds.ivArrowRight), (AppCompatImageView) findCachedView(ViewIds.ivArrowUp)}) {
            appCompatImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts a run; called from the hint dialog shown on camera open and from the retry dialog's
     * reset button. Disables the accept button, re-enables capture and clears any active step
     * before starting the countdown for the current command.
     */
    public final void startLivenessCheck() {
        ((TextView) findCachedView(ViewIds.tvHint)).setText(co.dalvevel.izmb.R.string.hint_capture_face_tilt);
        ((AppCompatButton) findCachedView(ViewIds.btnAccept)).setText(co.dalvevel.izmb.R.string.recording_in_progress);
        Button button2 = (AppCompatButton) findCachedView(ViewIds.btnAccept);
        Intrinsics.checkNotNullExpressionValue(button2, "btnAccept");
        button2.setEnabled(false);
        this.captureEnabled = true;
        // Cancels a timeout and analyzers left over from an earlier step before the countdown
        // begins.
        stopCapture();
        startCountdown();
    }

    /**
     * Called from onPause. It prevents the hint dialog on the next camera open and puts the run
     * back to its first command.
     */
    public final void cancelCapture() {
        this.captureEnabled = false;
        stopCapture();
        resetState();
    }

    /**
     * Shows the timer for the active command's duration and hands over to startCapture when the
     * timer ends.
     */
    private final void startCountdown() {
        long duration = getState().getActive().getTime();
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivAction);
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(View.INVISIBLE);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tvMessage);
        if (appCompatTextView != null) {
            appCompatTextView.setVisibility(View.INVISIBLE);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.tvTimer);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setVisibility(View.VISIBLE);
        }
        // The duration is split into three ticks. For example, 3000 ms gives a 1000 ms interval,
        // and the timer text shows 3, then 2, one value per tick.
        long interval = duration / 3;
        CountDownTimer countDownTimer = new CountDownTimer(duration, interval) {
            // Lives in each new timer object, so every countdown starts again at 3.
            private int remaining = 3;

            @Override
            public void onFinish() {
                FaceCaptchaFragment.this.startCapture();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (AppCompatTextView) FaceCaptchaFragment.this.findCachedView(ViewIds.tvTimer);
                Intrinsics.checkNotNullExpressionValue(textView, "tvTimer");
                textView.setText(String.valueOf(remaining--));
            }
        }.start();
        this.countdownTimer = countDownTimer;
    }

    /**
     * Active phase of a step: shows the arrow and the command text, arms one frame save and
     * enables both analyzers. It then starts the 4 s timeout that fails the step if no result
     * arrives.
     */
    private final void startCapture() {
        showActionIcon();
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivAction);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivAction");
        appCompatImageView.setVisibility(View.INVISIBLE);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tvTimer);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvTimer");
        appCompatTextView.setVisibility(View.INVISIBLE);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.tvMessage);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvMessage");
        appCompatTextView2.setVisibility(View.VISIBLE);
        enableFrameCapture();
        TextView textView = (AppCompatTextView) findCachedView(ViewIds.tvMessage);
        Intrinsics.checkNotNullExpressionValue(textView, "tvMessage");
        textView.setText(getState().getActiveText());
        getFaceTracker().enable();
        HeadPoseAnalyzer motionDetector = getMotionDetector();
        FrameLayout frameLayout = (CameraView) findCachedView(ViewIds.cameraView);
        // The analyzer gets the camera view height, or 0 when that view cannot be found.
        motionDetector.configure(true, frameLayout != null ? frameLayout.getHeight() : 0);
        // The same timer object is reused for every step; stopCapture cancels it before a result
        // is shown.
        this.timeoutTimer.start();
    }

    /**
     * Every step ends here, whether through a matching event, a rejected movement or the timeout,
     * which passes a null event. It shows a done or clear icon and counts a failure. It then
     * either restarts the run with the retry dialog or moves on to the next step.
     */
    private final void onStepResult(boolean success, FaceEvent faceEvent) {
        // Stopping first disables the analyzers and the timeout so no second result can arrive for
        // the same step; stopCapture also makes ivAction visible for the icon set next.
        stopCapture();
        int iconRes = success ? co.dalvevel.izmb.R.drawable.kyc_ic_done : co.dalvevel.izmb.R.drawable.kyc_ic_clear;
        ((AppCompatImageView) findCachedView(ViewIds.ivAction)).setImageResource(iconRes);
        // Runs at most once per run: a timeout failure carries a null event and skips this, and
        // firstFailure is restored only by resetState.
        if (!success && this.firstFailure && faceEvent != null) {
            this.firstFailure = false;
            if ((faceEvent instanceof HeadMovementEvent)) {
                int mask = 1;
                CommandSequence.buildCommandsDefault(getState(), 0, mask, null);
            }
        }
        if (!success) {
            // Successful steps never count toward the limit.
            this.attemptCounter.increment();
        }
        // On reaching the limit set by the AttemptCounter(2) in the constructor, the whole run is
        // reset before the retry dialog is shown. The dialog's reset button then starts from the
        // first command.
        if (this.attemptCounter.isLimitReached()) {
            restartProcess();
            finishOrRetry(false);
            return;
        }
        scheduleNextStep();
    }

    private final void stopCapture() {
        this.timeoutTimer.cancel();
        getMotionDetector().disable();
        getFaceTracker().disable();
        hideActionIcons();
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tvMessage);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvMessage");
        appCompatTextView.setVisibility(View.INVISIBLE);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.tvTimer);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvTimer");
        appCompatTextView2.setVisibility(View.INVISIBLE);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivAction);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivAction");
        appCompatImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Final screen of a successful run: closes and hides the camera and moves every saved frame
     * into the view model in capture order. It then shows the success texts and enables the accept
     * button.
     */
    private final void showCaptureSuccess() {
        ((CameraView) findCachedView(ViewIds.cameraView)).close();
        CameraView cameraView = (CameraView) findCachedView(ViewIds.cameraView);
        Intrinsics.checkNotNullExpressionValue(cameraView, "cameraView");
        cameraView.setVisibility(View.INVISIBLE);
        for (Bitmap bitmap : this.capturedFrames) {
            KycViewModel kycViewModel = this.viewModel;
            if (kycViewModel != null) {
                kycViewModel.addFrame(bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        TextView textView = (AppCompatTextView) findCachedView(ViewIds.tvTimer);
        Intrinsics.checkNotNullExpressionValue(textView, "tvTimer");
        textView.setVisibility(View.GONE);
        ((AppCompatButton) findCachedView(ViewIds.btnAccept)).setText(co.dalvevel.izmb.R.string.accept);
        ((AppCompatTextView) findCachedView(ViewIds.tvMessage)).setText(co.dalvevel.izmb.R.string.kyc_video_captured_successfully);
        // The hint is set from a posted runnable, so it changes only after the current main-thread
        // work finishes.
        requireView().post(new Runnable() {
            @Override
            public final void run() {
                ((TextView) FaceCaptchaFragment.this.findCachedView(ViewIds.tvHint))
                        .setText(co.dalvevel.izmb.R.string.kyc_video_captured_successfully);
            }
        });
        Button button = (AppCompatButton) findCachedView(ViewIds.btnAccept);
        Intrinsics.checkNotNullExpressionValue(button, "btnAccept");
        button.setEnabled(true);
    }

    /**
     * true shows the success screen; false shows the lazily built retry dialog through the child
     * fragment manager.
     */
    private final void finishOrRetry(boolean success) {
        if (success) {
            showCaptureSuccess();
        } else {
            getAlertDialog().show(getChildFragmentManager(), null);
        }
    }

    /**
     * Cancel action of the retry dialog: closes the camera and ends the hosting activity.
     */
    private final void closeAndFinish() {
        ((CameraView) findCachedView(ViewIds.cameraView)).close();
        requireActivity().finish();
    }

    /**
     * Runs for every processed frame but does work only when a frame was requested. Clearing the
     * flag first keeps it to one bitmap per request. The YUV frame is converted and rotated by the
     * frame's rotation to the user, and the unrotated bitmap is then recycled.
     */
    private final void saveFrame(com.otaliastudios.cameraview.frame.Frame frame) {
        if (this.frameRequested) {
            this.frameRequested = false;
            com.otaliastudios.cameraview.size.Size size = frame.getSize();
            Intrinsics.checkNotNullExpressionValue(size, "frame.size");
            Bitmap yuvToBitmap = YuvImageUtils.yuvToBitmap((byte[]) frame.getData(), size.getWidth(), size.getHeight());
            Bitmap rotateBitmap = YuvImageUtils.rotateBitmap(yuvToBitmap, frame.getRotationToUser());
            yuvToBitmap.recycle();
            addFrame(rotateBitmap);
        }
    }

    /**
     * Detection runs asynchronously on every processed frame. Only the first face in a non-empty
     * result reaches the two analyzers; an empty result is ignored.
     */
    private final void detectFaces(com.otaliastudios.cameraview.frame.Frame frame) {
        com.google.mlkit.vision.common.InputImage inputImage = toInputImage(frame);
        this.faceDetector.process(inputImage).addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<List<com.google.mlkit.vision.face.Face>>() {
            @Override
            public final void onSuccess(List<com.google.mlkit.vision.face.Face> list) {
                if (list.isEmpty()) {
                    return;
                }
                com.google.mlkit.vision.face.Face face = list.get(0);
                ExpressionAnalyzer faceTracker = getFaceTracker();
                Intrinsics.checkNotNullExpressionValue(face, "face");
                faceTracker.analyzeFace(face);
                getMotionDetector().analyzeFace(face);
            }
        });
    }

    /**
     * Wraps the raw frame bytes as an NV21 image with a fixed rotation of 270,
     * whatever the frame's own rotation is.
     */
    private final com.google.mlkit.vision.common.InputImage toInputImage(com.otaliastudios.cameraview.frame.Frame frame) {
        ByteBuffer wrap = ByteBuffer.wrap((byte[]) frame.getData());
        com.otaliastudios.cameraview.size.Size size = frame.getSize();
        Intrinsics.checkNotNullExpressionValue(size, "frame.size");
        int width = size.getWidth();
        com.otaliastudios.cameraview.size.Size size2 = frame.getSize();
        Intrinsics.checkNotNullExpressionValue(size2, "frame.size");
        com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromByteBuffer(wrap, width, size2.getHeight(), 270, com.google.mlkit.vision.common.InputImage.IMAGE_FORMAT_NV21);
        Intrinsics.checkNotNullExpressionValue(image, "InputImage.fromByteBuffe\u2026AGE_FORMAT_NV21\n        )");
        return image;
    }

    /**
     * The KycViewModel is scoped to the activity, so it is shared with other screens of the same
     * activity; its message LiveData receives this screen's title.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        ViewModel model = new ViewModelProvider(activity, factory).get(KycViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026KYCViewModel::class.java)");
        KycViewModel kycViewModel = (KycViewModel) model;
        this.viewModel = kycViewModel;
        if (kycViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData<String> title = kycViewModel.message;
        Intrinsics.checkNotNullExpressionValue(title, "viewModel.title");
        title.setValue(getString(co.dalvevel.izmb.R.string.kyc_video_capture));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initViews();
    }

    /**
     * Runs on each view creation: sets up the camera, then disables the accept button until
     * showCaptureSuccess enables it.
     */
    private final void initViews() {
        configureCamera();
        Button button = (AppCompatButton) findCachedView(ViewIds.btnAccept);
        Intrinsics.checkNotNullExpressionValue(button, "btnAccept");
        button.setEnabled(false);
        ((AppCompatButton) findCachedView(ViewIds.btnAccept)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Navigation happens only when the view model reports saved frames; otherwise the
                // click does nothing.
                if (getViewModel().hasFrames()) {
                    NavHostFragment.findNavController(FaceCaptchaFragment.this)
                            .navigate(co.dalvevel.izmb.R.id.action_faceCaptchaFragmentBase_to_videoCaptureFragment);
                }
            }
        });
    }

    /**
     * Returns a cached view for the id, looking it up in the root view on a miss. With no root
     * view it returns null and caches nothing. A lookup that finds no view stores null, which
     * counts as a miss next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Passing the layout id lets Fragment inflate the view itself. The constructor builds the lazy
     * analyzers and sequence, the attempt counter, the detector options and client, the 4 s step
     * timeout and the retry dialog.
     */
    public FaceCaptchaFragment() {
        super(co.dalvevel.izmb.R.layout.fragment_face_captcha);
        this.captureEnabled = true;
        this.capturedFrames = new ArrayList<>();
        // Each camera open stops any active step; when capture is enabled it shows the liveness
        // hint dialog, whose action starts the check.
        this.cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(com.otaliastudios.cameraview.CameraOptions options) {
                Intrinsics.checkNotNullParameter(options, "options");
                stopCapture();
                if (captureEnabled) {
                    InfoDialog.newInstance(getString(co.dalvevel.izmb.R.string.hint_liveness), new Runnable() {
                        @Override
                        public final void run() {
                            startLivenessCheck();
                        }
                    }).show(getChildFragmentManager(), "CardInfoDialog");
                }
            }
        };
        this.faceTrackerLazy$delegate = LazyKt.lazy(new Function0<ExpressionAnalyzer>() {
            @Override
            public final ExpressionAnalyzer invoke() {
                return new ExpressionAnalyzer(FaceCaptchaFragment.this);
            }
        });
        this.motionDetectorLazy$delegate = LazyKt.lazy(new Function0<HeadPoseAnalyzer>() {
            @Override
            public final HeadPoseAnalyzer invoke() {
                return new HeadPoseAnalyzer(FaceCaptchaFragment.this);
            }
        });
        this.stateLazy$delegate = LazyKt.lazy(StateFactory.INSTANCE);
        // Number of failed steps after which the run is reset and the retry dialog appears.
        this.attemptCounter = new AttemptCounter(2);
        com.google.mlkit.vision.face.FaceDetectorOptions.Builder builder = new com.google.mlkit.vision.face.FaceDetectorOptions.Builder();
        builder.setPerformanceMode(com.google.mlkit.vision.face.FaceDetectorOptions.PERFORMANCE_MODE_FAST);
        builder.setLandmarkMode(com.google.mlkit.vision.face.FaceDetectorOptions.LANDMARK_MODE_ALL);
        // Classification mode gives ML Kit's smile and eye-open probabilities; tracking keeps a
        // face's id across frames.
        builder.setClassificationMode(com.google.mlkit.vision.face.FaceDetectorOptions.CLASSIFICATION_MODE_ALL);
        builder.enableTracking();
        com.google.mlkit.vision.face.FaceDetectorOptions options = builder.build();
        Intrinsics.checkNotNullExpressionValue(options, "FaceDetectorOptions.Buil\u2026ng()\n            .build()");
        this.detectorOptions = options;
        // This first client does not last: onResume closes it and creates a new one.
        com.google.mlkit.vision.face.FaceDetector detector = com.google.mlkit.vision.face.FaceDetection.getClient(this.detectorOptions);
        Intrinsics.checkNotNullExpressionValue(detector, "FaceDetection.getClient(visionOptions)");
        this.faceDetector = detector;
        this.firstFailure = true;
        this.rotationPending = true;
        // Limits the active phase of a step to 4 s and ignores its ticks; when it finishes, the
        // step fails with a null event.
        this.timeoutTimer = new CountDownTimer(4000L, 1000L) {
            @Override
            public void onFinish() {
                onStepResult(false, null);
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        };
        this.alertDialogLazy$delegate = LazyKt.lazy(new Function0<MyAlertDialog>() {
            @Override
            public final MyAlertDialog invoke() {
                return MyAlertDialog.newInstance(getString(co.dalvevel.izmb.R.string.warning_2),
                        getString(co.dalvevel.izmb.R.string.wrong_movement_message),
                        getString(co.dalvevel.izmb.R.string.cancel),
                        getString(co.dalvevel.izmb.R.string.reset_process2), new MyAlertDialog.ButtonClickListener() {
                    @Override
                    public final void onClick(MyAlertDialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        // Cancel ends the activity.
                        closeAndFinish();
                        dialog.dismiss();
                    }
                }, new MyAlertDialog.ButtonClickListener() {
                    @Override
                    public final void onClick(MyAlertDialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        // Reset clears all state, then starts a new run right away without showing
                        // the hint dialog.
                        restartProcess();
                        startLivenessCheck();
                        dialog.dismiss();
                    }
                });
            }
        });
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.append(0, 0);
        sparseIntArray.append(1, 90);
        sparseIntArray.append(2, 180);
        sparseIntArray.append(3, 270);
        this.rotationMap = sparseIntArray;
    }

    /**
     * Called from initViews. Frames handed to processors are capped at 640 by 480, while preview
     * and video both use a square size of at most 240 by 240. Tying the camera to this fragment's
     * lifecycle lets CameraView open and close it with the fragment.
     */
    public final void configureCamera() {
        CameraView cameraView = (CameraView) findCachedView(ViewIds.cameraView);
        if (cameraView != null) {
            cameraView.setFrameProcessingMaxHeight(640);
            cameraView.setFrameProcessingMaxWidth(480);
            cameraView.setMode(com.otaliastudios.cameraview.controls.Mode.VIDEO);
            cameraView.setAudio(com.otaliastudios.cameraview.controls.Audio.OFF);
            cameraView.setFacing(com.otaliastudios.cameraview.controls.Facing.FRONT);
            cameraView.setPictureMetering(true);
            cameraView.setPictureFormat(com.otaliastudios.cameraview.controls.PictureFormat.JPEG);
            com.otaliastudios.cameraview.size.SizeSelector ratio = com.otaliastudios.cameraview.size.SizeSelectors.aspectRatio(com.otaliastudios.cameraview.size.AspectRatio.of(1, 1), 0.0f);
            Intrinsics.checkNotNullExpressionValue(ratio, "SizeSelectors.aspectRati\u2026AspectRatio.of(1, 1), 0f)");
            com.otaliastudios.cameraview.size.SizeSelector size = com.otaliastudios.cameraview.size.SizeSelectors.and(com.otaliastudios.cameraview.size.SizeSelectors.maxHeight(240),
                    com.otaliastudios.cameraview.size.SizeSelectors.maxWidth(240));
            Intrinsics.checkNotNullExpressionValue(size, "SizeSelectors.and(SizeSe\u2026eSelectors.maxWidth(240))");
            com.otaliastudios.cameraview.size.SizeSelector selector = com.otaliastudios.cameraview.size.SizeSelectors.and(ratio, size);
            Intrinsics.checkNotNullExpressionValue(selector, "SizeSelectors.and(ratio, size)");
            cameraView.setLifecycleOwner(this);
            cameraView.setVideoSize(selector);
            cameraView.setPreviewStreamSize(selector);
            // Two processors run on each frame: one for face detection and one for the
            // single-frame save.
            cameraView.addFrameProcessor(new com.otaliastudios.cameraview.frame.FrameProcessor() {
                @Override
                public final void process(com.otaliastudios.cameraview.frame.Frame it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    detectFaces(it);
                }
            });
            cameraView.addFrameProcessor(new com.otaliastudios.cameraview.frame.FrameProcessor() {
                @Override
                public final void process(com.otaliastudios.cameraview.frame.Frame it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    saveFrame(it);
                }
            });
            // The listener registered here is removed again in onPause.
            cameraView.addCameraListener(this.cameraListener);
        }
    }

    @Override
    public void onHeadMovement(HeadMovementEvent headMovementEvent) {
        Intrinsics.checkNotNullParameter(headMovementEvent, "event");
        // The event is handled before it is logged. The log labels follow the same pairing as
        // isExpectedRotation, so YawRight is logged as Rotate Up.
        handleRotation(headMovementEvent);
        String str = "LivenessFragment";
        if (headMovementEvent instanceof HeadMovementEvent.YawRight) {
            StringBuilder sb = new StringBuilder();
            sb.append("Rotate Up - ");
            sb.append(headMovementEvent.getValue());
            Log.i(str, sb.toString());
        } else if (headMovementEvent instanceof HeadMovementEvent.YawLeft) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Rotate Down - ");
            sb2.append(headMovementEvent.getValue());
            Log.i(str, sb2.toString());
        } else if (headMovementEvent instanceof HeadMovementEvent.PitchUp) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Rotate Left - ");
            sb3.append(headMovementEvent.getValue());
            Log.i(str, sb3.toString());
        } else if (headMovementEvent instanceof HeadMovementEvent.PitchDown) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("Rotate Right - ");
            sb4.append(headMovementEvent.getValue());
            Log.i(str, sb4.toString());
        }
    }

    @Override
    public void onEvent(ExpressionEvent expressionEvent) {
        String str;
        Intrinsics.checkNotNullParameter(expressionEvent, "event");
        // Blink is logged below, but handleBlinkOrSmile ignores it because isExpectedEvent returns
        // false for it.
        handleBlinkOrSmile(expressionEvent);
        String str2 = "LivenessFragment";
        if (expressionEvent instanceof ExpressionEvent.Smile) {
            str = "Smiled";
        } else if ((expressionEvent instanceof ExpressionEvent.Blink)) {
            str = "Blinked";
        } else if (!(expressionEvent instanceof ExpressionEvent.BothEyesClosed)) {
            return;
        } else {
            str = "Eyes closed";
        }
        Log.i(str2, str);
    }

    /**
     * Empties the view cache if it exists; called from onDestroyView.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A new detector client is created because onPause closes the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.faceDetector.close();
        com.google.mlkit.vision.face.FaceDetector detector = com.google.mlkit.vision.face.FaceDetection.getClient(this.detectorOptions);
        Intrinsics.checkNotNullExpressionValue(detector, "FaceDetection.getClient(visionOptions)");
        this.faceDetector = detector;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCapture();
        getMotionDetector().disable();
        getFaceTracker().disable();
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timeoutTimer.cancel();
        // Without this, a queued startCountdown could run after the pause.
        this.stepHandler.removeCallbacksAndMessages(null);
        // onResume builds a replacement client from detectorOptions.
        this.faceDetector.close();
        ((CameraView) findCachedView(ViewIds.cameraView)).close();
        CameraView cameraView = (CameraView) findCachedView(ViewIds.cameraView);
        if (cameraView != null) {
            cameraView.removeCameraListener(this.cameraListener);
        }
    }
}
