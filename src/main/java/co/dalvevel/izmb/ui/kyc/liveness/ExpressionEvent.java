/*
 * Value types for the three expression events ExpressionAnalyzer emits: Smile, Blink and
 * BothEyesClosed, each holding one float probability. The private constructor limits subclasses to
 * those nested here. Each subclass compares and hashes by its probability alone, so two events of
 * the same kind with equal values are equal.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * An event for facial expressions
 */
public abstract class ExpressionEvent implements FaceEvent {
    private ExpressionEvent() {
    }

    public static final class Smile extends ExpressionEvent {
        private final float probability;

        public Smile(float probability) {
            super();
            this.probability = probability;
        }

        @Override
        public String toString() {
            return "Smile(probability=" + this.probability + ")";
        }

        @Override
        public int hashCode() {
            // Uses the raw float bits, matching Float.compare in equals: NaN equals NaN, while 0.0
            // and -0.0 differ and hash differently.
            return Float.floatToIntBits(this.probability);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Smile) {
                    Smile smile = (Smile) other;
                    // Float.compare rather than == keeps equality in step with hashCode for NaN
                    // and signed zero.
                    if (Float.compare(this.probability, smile.probability) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Blink extends ExpressionEvent {
        private final float probability;

        public Blink(float probability) {
            super();
            this.probability = probability;
        }

        @Override
        public String toString() {
            return "Blink(probability=" + this.probability + ")";
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.probability);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Blink) {
                    Blink blink = (Blink) other;
                    // Same rule as Smile; a Blink and a Smile with equal probability are never
                    // equal because of the instanceof check.
                    if (Float.compare(this.probability, blink.probability) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class BothEyesClosed extends ExpressionEvent {
        private final float probability;

        public BothEyesClosed(float probability) {
            super();
            // As built by ExpressionAnalyzer this is the average of the two eye-open
            // probabilities, not a closed probability.
            this.probability = probability;
        }

        @Override
        public String toString() {
            return "BothEyesClosed(probability=" + this.probability + ")";

        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(this.probability);

        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // instanceof also rejects null, so equals(null) returns false.
                if (other instanceof BothEyesClosed) {
                    BothEyesClosed closed = (BothEyesClosed) other;
                    if (Float.compare(this.probability, closed.probability) == 0) {
                        return true;
                    }
                }

                return false;

            } else {
                return true;
            }

        }
    }

}
