package co.dalvevel.izmb.ui.kyc.liveness;

/**
 * An event for a face
 *
 */
public interface FaceEvent {
}
