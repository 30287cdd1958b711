/*
 * Mutable inquiry result extending BasicResponse: it groups a CustomerInfo, a FaceRecognitionInfo
 * and six scalar fields, each with a plain getter and setter. It has only the implicit no-argument
 * constructor, so objects are filled by setters, and unset references stay null.
 */
package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.model.BasicResponse;

public class InquiryResponse extends BasicResponse {

    /**
     * Either nested object is null if it was never set, so check it before dereferencing the
     * result of its getter.
     */
    private CustomerInfo customerInfo;
    private FaceRecognitionInfo faceRecognitionInfo;
    private String processId;
    private String requestId;
    private String requestStatus;
    /**
     * Stored as a String, while FaceRecognitionInfo keeps its similarity scores as doubles, so
     * comparing the two needs parsing.
     */
    private String similarityValue;
    /**
     * Both flags default to false, so a response whose setters never ran reads as not spoofing and
     * not matched.
     */
    private boolean spoofing;
    private boolean successMatched;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public FaceRecognitionInfo getFaceRecognitionInfo() {
        return faceRecognitionInfo;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getSimilarityValue() {
        return similarityValue;
    }

    public boolean isSpoofing() {
        return spoofing;
    }

    public boolean isSuccessMatched() {
        return successMatched;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setFaceRecognitionInfo(FaceRecognitionInfo faceRecognitionInfo) {
        this.faceRecognitionInfo = faceRecognitionInfo;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSimilarityValue(String similarityValue) {
        this.similarityValue = similarityValue;
    }

    public void setSpoofing(boolean spoofing) {
        this.spoofing = spoofing;
    }

    public void setSuccessMatched(boolean successMatched) {
        this.successMatched = successMatched;
    }
}
