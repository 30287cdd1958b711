/*
 * Counts attempts against a fixed limit; increment adds one and reset returns the count to zero.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * Counts up to a limit
 */
public final class AttemptCounter {
    private final int limit;
    private int count = 0;

    public AttemptCounter(int limit) {
        this.limit = limit;
    }

    public final boolean isLimitReached() {
        // A limit of zero or less counts as reached from the start.
        return count >= limit;
    }

    public final void reset() {
        count = 0;
    }

    public final void increment() {
        count++;
    }

}
