/*
 * Head-turn events emitted by HeadPoseAnalyzer, one nested subclass per direction, each carrying a
 * single boolean. The private constructor limits subclasses to these four.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * Events to head move
 */
public abstract class HeadMovementEvent implements FaceEvent {
    /**
     * Set by HeadPoseAnalyzer to whether the angle window showed two inner peaks when the turn was
     * detected.
     */
    private final boolean value;

    private HeadMovementEvent(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    public static final class YawLeft extends HeadMovementEvent {
        public YawLeft(boolean value) {
            super(value);

        }

    }

    public static final class YawRight extends HeadMovementEvent {
        public YawRight(boolean value) {
            super(value);

        }

    }

    public static final class PitchUp extends HeadMovementEvent {
        public PitchUp(boolean value) {
            super(value);

        }

    }

    public static final class PitchDown extends HeadMovementEvent {
        public PitchDown(boolean value) {
            super(value);

        }

    }

}
