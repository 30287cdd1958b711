/*
 * Mutable bean of face-check results: five double scores, an int id and a message, each with a
 * getter and setter, held inside InquiryResponse. It has only the implicit no-argument
 * constructor, so a new instance has every score at 0.0, id at 0 and message null until setters
 * run.
 */
package co.dalvevel.izmb.api.model.kyc;

public class FaceRecognitionInfo {
    /**
     * Public string constants; nothing in this class reads them, and they are not tied to any
     * field.
     */
    public static final String ERR_SMILE_FRAME = "errorInSmilingFrames";
    public static final String ERR_OPEN_EYES_FRAME = "errorInOpenedEyesFrames";
    public static final String ERR_CLOSE_EYES_FRAME = "errorInClosedEyesFrames";

    /**
     * Because doubles default to zero, a score of 0.0 cannot be told apart from one that was never
     * set.
     */
    private double amountOfAvgSimilarity;
    private double amountOfClosedEyesDetected;
    private double amountOfOpenedEyesDetected;
    private double amountOfSimilarity;
    private double amountOfSmileDetected;
    /**
     * Like the scores, id reads 0 when it was never set.
     */
    private int id;
    private String message;

    public double getAmountOfAvgSimilarity() {
        return amountOfAvgSimilarity;
    }

    public double getAmountOfClosedEyesDetected() {
        return amountOfClosedEyesDetected;
    }

    public double getAmountOfOpenedEyesDetected() {
        return amountOfOpenedEyesDetected;
    }

    public double getAmountOfSimilarity() {
        return amountOfSimilarity;
    }

    public double getAmountOfSmileDetected() {
        return amountOfSmileDetected;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setAmountOfAvgSimilarity(double amountOfAvgSimilarity) {
        this.amountOfAvgSimilarity = amountOfAvgSimilarity;
    }

    public void setAmountOfClosedEyesDetected(double amountOfClosedEyesDetected) {
        this.amountOfClosedEyesDetected = amountOfClosedEyesDetected;
    }

    public void setAmountOfOpenedEyesDetected(double amountOfOpenedEyesDetected) {
        this.amountOfOpenedEyesDetected = amountOfOpenedEyesDetected;
    }

    public void setAmountOfSimilarity(double amountOfSimilarity) {
        this.amountOfSimilarity = amountOfSimilarity;
    }

    public void setAmountOfSmileDetected(double amountOfSmileDetected) {
        this.amountOfSmileDetected = amountOfSmileDetected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
