/*
 * Collects angle samples and reports whether they spread widely, with at least two values well
 * inside the range.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import java.util.ArrayList;
import java.util.Collections;

public final class OscillationDetector {

    private final ArrayList<Float> samples = new ArrayList<>();
    /**
     * A negative threshold makes hasTwoPeaks always return false.
     */
    private float threshold;

    public OscillationDetector(float threshold) {
        this.threshold = threshold;
    }

    public final void addSample(float sample) {
        samples.add(sample);
    }

    /**
     * True when at least two inner samples lie between min + threshold and max - threshold.
     * Sorts the collected samples.
     */
    public final boolean hasTwoPeaks() {
        // Fewer than three samples leave no inner value, so the result is false.
        if (samples.isEmpty() || samples.size() < 3)
            return false;
        if (threshold < 0)
            return false;

        boolean peak1 = false;
        boolean peak2 = false;
        Collections.sort(samples);
        float min = samples.get(0);
        float max = samples.get(samples.size() - 1);
        int lastIndex = samples.size() - 1;
        // The loop skips the first and last sorted samples, which are min and max. Example:
        // samples 0, 1, 5, 6, 10 with threshold 3 keep values from 3 to 7; 5 and 6 qualify, so the
        // result is true.
        for (int i = 1; i < lastIndex; i++) {
            float sample = samples.get(i);
            if (sample >= min + threshold && sample <= max - threshold) {
                if (!peak1) {
                    peak1 = true;
                } else if (!peak2) {
                    peak2 = true;
                }
            }
            if (peak1 && peak2) {
                return true;
            }
        }
        return false;
    }

    public final void clear() {
        samples.clear();
    }

}
