/*
 * Mutable holder for a deposit's number, IBAN, full name and father's name. It is filled either
 * through the four-argument constructor or through setters after the empty one.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

public class IBanDepositResponse extends BasicResponse {
    private String depositNumber;
    private String iban;
    private String fullName;
    private String fatherName;

    /**
     * Every field stays null until its setter is called.
     */
    public IBanDepositResponse() {

    }

    public IBanDepositResponse(String depositNumber, String iban, String fullName, String fatherName) {
        this.depositNumber = depositNumber;
        this.iban = iban;
        this.fullName = fullName;
        this.fatherName = fatherName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIban() {
        return iban;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
