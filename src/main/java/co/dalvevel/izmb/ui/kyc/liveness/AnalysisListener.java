package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * An interface for listening to any detected event of a feature
 */
public interface AnalysisListener {
    /**
     * Called synchronously from emit, on the thread running analyzeFace.
     */
    void onEvent(ExpressionEvent event);
}
