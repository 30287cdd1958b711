/*
 * Mutable request bean for a full validation: five strings filled one at a time through setters
 * after the implicit no-argument constructor, and any field left unset stays null. Unlike
 * StartRequest and PurchasePackageRequest, it does not extend BasicRequest.
 */
package co.dalvevel.izmb.api.model.kyc;

public class FullValidateRequest {

    private String birthDate;
    private String nationalCode;
    private String requestId;
    private String serial;
    /**
     * The setter stores the string as given and does not check that it is valid Base64.
     */
    private String signBase64;

    public String getBirthDate() {
        return birthDate;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSerial() {
        return serial;
    }

    public String getSignBase64() {
        return signBase64;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSignBase64(String signBase64) {
        this.signBase64 = signBase64;
    }
}
