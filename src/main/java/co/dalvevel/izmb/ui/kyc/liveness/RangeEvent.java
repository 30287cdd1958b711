package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * Vertical position of a face landmark relative to the configured bounds
 */
public abstract class RangeEvent {
    /**
     * The private constructor keeps subclasses to the nested singletons. There is no equals
     * override, so compare events with their INSTANCE fields.
     */
    private RangeEvent() {
    }

    /**
     * Landmark is below the lower bound
     */
    public static final class BelowRange extends RangeEvent {
        public static final BelowRange INSTANCE = new BelowRange();

        private BelowRange() {

            super();
        }
    }

    /**
     * Landmark is between the bounds
     */
    public static final class Centered extends RangeEvent {
        public static final Centered INSTANCE = new Centered();

        private Centered() {

            super();
        }
    }

    /**
     * Landmark is above the upper bound
     */
    public static final class AboveRange extends RangeEvent {
        public static final AboveRange INSTANCE = new AboveRange();

        private AboveRange() {
            super();
        }
    }

}
