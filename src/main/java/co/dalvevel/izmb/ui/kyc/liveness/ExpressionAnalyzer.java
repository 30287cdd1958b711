/*
 * Turns ML Kit face probabilities into smile, eye-closure and blink events and passes them to one
 * listener. analyzeFace runs the smile check and then the eye check, but only while the processor
 * is enabled. Both checks keep state between frames. smiling remembers whether the last frame was
 * above the smile threshold. eyesClosedSince holds the time the eyes last closed, or -1 when no
 * closure is open.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import com.google.mlkit.vision.face.Face;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Event emitter for face expressions
 */
public final class ExpressionAnalyzer extends GatedProcessor {
    private final AnalysisListener listener;
    private boolean smiling;
    /**
     * -1 means no closure is in progress; any other value is a System.currentTimeMillis stamp.
     */
    private long eyesClosedSince = -1;

    public ExpressionAnalyzer(AnalysisListener listener) {
        this.listener = listener;
    }

    public static void processEyes(ExpressionAnalyzer analyzer, Face face) {
        analyzer.checkEyes(face);
    }

    public static void processSmile(ExpressionAnalyzer analyzer, Face face) {
        analyzer.checkSmile(face);
    }

    private void checkEyes(Face face) {
        Float leftOpenProbability = face.getLeftEyeOpenProbability();
        float leftOpen;
        if (leftOpenProbability != null) {
            leftOpen = leftOpenProbability;
        } else {
            // A missing probability is treated as 0, so an absent reading counts as a closed eye.
            leftOpen = 0.0F;
        }
        float rightOpen;
        Float rightOpenProbability = face.getRightEyeOpenProbability();
        if (rightOpenProbability != null) {
            rightOpen = rightOpenProbability;
        } else {
            rightOpen = 0.0F;
        }
        // both eyes closed
        if (leftOpen <= 0.4F && rightOpen <= 0.4F) {
            long now = System.currentTimeMillis();
            // BothEyesClosed fires once per closure. It can fire again only after the eyes reopen
            // and reset the mark to -1.
            if (this.eyesClosedSince == -1L) {
                this.eyesClosedSince = now;
                // Carries the mean open probability of both eyes; for example, 0.1 and 0.3 give
                // 0.2.
                this.emit(new ExpressionEvent.BothEyesClosed((leftOpen + rightOpen) / 2));
            }
        }
        // both eyes open
        if ((leftOpen > 0.6F && rightOpen > 0.6F) && this.eyesClosedSince != 0L) {
            // Readings between 0.4 and 0.6 neither close nor reopen, giving a dead band. Example:
            // closed at 1000 ms and open at 1300 ms gives 300 < 500, so a Blink is sent; with the
            // mark at -1 the difference is huge and no Blink fires.
            boolean quickReopen = System.currentTimeMillis() - this.eyesClosedSince < (float) 500;
            this.eyesClosedSince = -1L;
            if (quickReopen) {
                // Blink always carries 1.0, not a measured probability.
                this.emit((new ExpressionEvent.Blink(1.0F)));
            }

        }
    }

    private void checkSmile(Face face) {
        boolean nowSmiling;

        Float smilingProbability = face.getSmilingProbability();
        float probabilityValue;
        if (smilingProbability != null) {
            probabilityValue = smilingProbability;
        } else {
            probabilityValue = 0.0F;
        }
        boolean aboveThreshold = probabilityValue > 0.4F;
        // Smile is edge-triggered: it fires only on the frame that rises above 0.4 after a frame
        // at or below it, and not again while the face keeps smiling.
        if (aboveThreshold) {
            if (!this.smiling) {
                ExpressionEvent.Smile event;
                smilingProbability = face.getSmilingProbability();
                if (smilingProbability != null) {
                    probabilityValue = smilingProbability;
                } else {
                    probabilityValue = 0.0F;
                }

                event = new ExpressionEvent.Smile(probabilityValue);
                this.emit(event);
            }

            nowSmiling = true;
        } else {
            nowSmiling = false;
        }

        this.smiling = nowSmiling;
    }

    private void emit(ExpressionEvent event) {
        this.listener.onEvent(event);
    }

    public void analyzeFace(Face face) {

        this.runIfEnabled(new Body(face));
    }

    /**
     * Runs the smile and eye checks on a face
     */
    private final class Body implements Function0<Unit> {
        private final Face face;

        Body(Face face) {
            this.face = face;
        }

        public final void analyze() {
            ExpressionAnalyzer.processSmile(ExpressionAnalyzer.this, face);
            ExpressionAnalyzer.processEyes(ExpressionAnalyzer.this, face);
        }

        @Override
        public Unit invoke() {
            analyze();
            return Unit.INSTANCE;
        }

    }

}
