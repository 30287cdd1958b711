/*
 * Watches head angles and nose position frame by frame and reports head turns to a listener.
 * analyzeFace first checks the nose base height against configured bounds, then tracks pitch and
 * yaw if enabled. Each axis uses a latch: crossing a large angle fires one event and sets the axis
 * active, and only a return near zero clears it, so a held turn is reported once. Every angle
 * sample also goes into a per-axis OscillationDetector, whose result is attached to the event.
 * configure clears those windows and sets the vertical bounds.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Emits events of head moves
 */
public final class HeadPoseAnalyzer extends GatedProcessor {

    private final HeadMovementListener listener;
    /**
     * Samples pile up every frame until configure clears them, so the check spans all frames since
     * then.
     */
    private final OscillationDetector yawWindow;
    private final OscillationDetector pitchWindow;
    private boolean verticalActive;
    private int lowerBound;
    private int upperBound;
    private boolean yawActive;
    private boolean pitchActive;

    public HeadPoseAnalyzer(HeadMovementListener listener) {
        this.listener = listener;
        // With both bounds at -1 nothing is in range, so before configure the vertical state
        // cannot return to centered once it leaves.
        this.lowerBound = -1;
        this.upperBound = -1;
        this.yawWindow = new OscillationDetector(3.0F);
        this.pitchWindow = new OscillationDetector(3.0F);
    }

    public static void runPitch(HeadPoseAnalyzer analyzer, Face face) {
        analyzer.trackPitch(face);
    }

    public static void runYaw(HeadPoseAnalyzer analyzer, Face face) {
        analyzer.trackYaw(face);
    }

    private void checkVerticalLevel(float y) {
        RangeEvent event;
        // Same latch as pitch and yaw: leaving the bounds sets verticalActive, and only
        // re-entering the open interval between them clears it; a value exactly on a bound does
        // neither.
        if (this.verticalActive) {
            if (this.isInRange(y)) {
                this.verticalActive = false;
                this.reportGesture(RangeEvent.Centered.INSTANCE);
            }
        } else if (!this.verticalActive && this.isBelowLower(y)) {
            this.verticalActive = true;
            event = RangeEvent.BelowRange.INSTANCE;
            this.reportGesture(event);
        } else {
            if (!this.verticalActive) {
                if (this.isAboveUpper(y)) {
                    this.verticalActive = true;
                    event = RangeEvent.AboveRange.INSTANCE;
                    this.reportGesture(event);
                    return;
                }
            }

        }
    }

    private void reportGesture(RangeEvent event) {

    }

    private void trackPitch(Face face) {
        HeadMovementEvent event;
        float headPitch = face.getHeadEulerAngleX();
        this.pitchWindow.addSample(headPitch);
        // Once active, further extreme angles send nothing until pitch falls strictly between -3
        // and 3.
        if (this.pitchActive) {
            if (this.isPitchCentered(headPitch)) {
                this.pitchActive = false;
            }
        } else if (!this.pitchActive && this.isPitchUp(headPitch)) {
            this.pitchActive = true;
            event = new HeadMovementEvent.PitchUp(this.isOscillating(this.pitchWindow));
            this.emit(event);
        } else {
            if (!this.pitchActive) {
                if (this.isPitchDown(headPitch)) {
                    this.pitchActive = true;
                    event = new HeadMovementEvent.PitchDown(this.isOscillating(this.pitchWindow));
                    this.emit(event);
                    return;
                }
            }

        }
    }

    private void trackYaw(Face face) {
        HeadMovementEvent event;
        float headYaw = face.getHeadEulerAngleY();
        this.yawWindow.addSample(headYaw);
        if (this.yawActive) {
            if (this.isYawCentered(headYaw)) {
                this.yawActive = false;
            }
        } else if (!this.yawActive && this.isYawRight(headYaw)) {
            this.yawActive = true;
            event = new HeadMovementEvent.YawRight(this.isOscillating(this.yawWindow));
            this.emit(event);
        } else {
            if (!this.yawActive) {
                if (this.isYawLeft(headYaw)) {
                    this.yawActive = true;
                    event = new HeadMovementEvent.YawLeft(this.isOscillating(this.yawWindow));
                    this.emit(event);
                    return;
                }
            }

        }
    }

    private boolean isOscillating(OscillationDetector detector) {
        // hasTwoPeaks sorts the stored samples in place; later checks use only their values, not
        // their order.
        return detector.hasTwoPeaks();
    }

    private boolean isInRange(float value) {
        return value > (float) this.lowerBound && value < (float) this.upperBound;
    }

    private boolean isPitchCentered(float pitch) {
        return pitch < 3 && pitch > -3;
    }

    private boolean isYawCentered(float yaw) {
        return yaw < 3 && yaw > -3;
    }

    private boolean isAboveUpper(float value) {
        return value > (float) this.upperBound;
    }

    private boolean isBelowLower(float value) {
        return value < (float) this.lowerBound;
    }

    private boolean isYawLeft(float yaw) {
        return yaw <= -20;

    }

    private boolean isPitchUp(float pitch) {
        return pitch >= 25;
    }

    private boolean isPitchDown(float pitch) {
        return pitch <= -25;

    }

    private boolean isYawRight(float yaw) {
        return yaw >= 20;

    }

    private void emit(HeadMovementEvent event) {
        this.listener.onHeadMovement(event);
    }

    /**
     * The vertical check runs even while disabled; only pitch and yaw tracking are gated. If
     * face.getLandmark(FaceLandmark.NOSE_BASE) returns null, the vertical check is skipped.
     */
    public void analyzeFace(Face face) {
        FaceLandmark landmark = face.getLandmark(FaceLandmark.NOSE_BASE);
        // A null landmark leaves verticalActive unchanged for this frame.
        if (landmark != null) {
            this.checkVerticalLevel((float) (landmark.getPosition().y));
        }

        this.runIfEnabled(new Body(face));
    }

    public final void configure(boolean enableHeit, int screenHeight) {
        // Acts only while disabled: enabled starts true, so configure does nothing until disable
        // has been called, and it re-enables tracking when it finishes.
        if (this.isEnabled()) {
            return;
        }
        int middle = screenHeight / 2;
        // Bounds sit unevenly around the middle: 25 percent of the height below, 30 above.
        // Example: height 1000 gives middle 500, lowerBound 250 and upperBound 800; integer
        // division truncates, so height 999 gives 499, 250 and 798.
        this.lowerBound = middle - screenHeight * 25 / 100;
        this.upperBound = middle + screenHeight * 30 / 100;
        this.pitchWindow.clear();
        this.yawWindow.clear();
        this.enable();

    }

    /**
     * Runs the pitch and yaw tracking on a face
     */
    private final class Body implements Function0<Unit> {
        private final Face face;

        Body(Face face) {
            this.face = face;
        }

        public final void analyze() {
            // Pitch runs before yaw, so when both cross in one frame the listener gets the pitch
            // event first.
            HeadPoseAnalyzer.runPitch(HeadPoseAnalyzer.this, face);
            HeadPoseAnalyzer.runYaw(HeadPoseAnalyzer.this, face);
        }

        @Override
        public Unit invoke() {
            analyze();
            return Unit.INSTANCE;
        }

    }

}
