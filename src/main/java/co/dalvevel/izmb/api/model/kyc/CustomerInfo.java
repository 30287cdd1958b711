/*
 * Mutable bean of identity fields, all Strings, each with a getter and a setter and no checks, so
 * an unset field reads as null.
 */
package co.dalvevel.izmb.api.model.kyc;

/**
 * The identity data read from the customer's national card and the civil registry. Dates are
 * kept as the text the server sends.
 */
public class CustomerInfo {

    private String serial;
    /**
     * A String keeps any leading zeros that a numeric type would drop.
     */
    private String nationalCode;
    private String firstName;
    private String lastName;
    private String fatherName;
    private String birthDate;
    private String expireDate;

    public String getBirthDate() {
        return birthDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * Setters store the value as given with no format check, so a malformed date reaches the
     * getter unchanged.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    /**
     * Like every setter here, it overwrites the previous value, and null is accepted.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }
}
