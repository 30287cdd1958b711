package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * An interface for listening to events of face move
 */
public interface HeadMovementListener {
    /**
     * Called synchronously from emit, on the thread running analyzeFace.
     */
    void onHeadMovement(HeadMovementEvent event);
}
