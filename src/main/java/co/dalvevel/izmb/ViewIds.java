/*
 * Holds copies of generated R.id values as static ints, set when the class is initialized, so they
 * follow whatever ids the generated R class holds.
 */
package co.dalvevel.izmb;

/**
 * The view ids of fragment_face_captcha that FaceCaptchaFragment looks up, taken from R.id.
 */
public final class ViewIds {
    public static final int cameraView = R.id.cameraView;
    public static final int ivArrowUp = R.id.ivArrowUp;
    public static final int ivArrowDown = R.id.ivArrowDown;
    public static final int ivArrowLeft = R.id.ivArrowLeft;
    public static final int ivArrowRight = R.id.ivArrowRight;
    public static final int tvHint = R.id.tvHint;
    public static final int tvTimer = R.id.tvTimer;
    public static final int ivAction = R.id.ivAction;
    public static final int tvMessage = R.id.tvMessage;
    public static final int btnAccept = R.id.btnAccept;

    /**
     * Private and empty, so this holder of static ids is never instantiated.
     */
    private ViewIds() {
    }
}
