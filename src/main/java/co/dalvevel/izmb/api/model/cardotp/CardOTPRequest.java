/*
 * Carries the card details, amount, description and action type needed to ask for a card OTP, on
 * top of what BasicRequest holds. The constructor sets all values except the bank, and setters can
 * replace any of them afterwards.
 */
package co.dalvevel.izmb.api.model.cardotp;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardOTPRequest extends BasicRequest {

    /**
     * Starts with a fixed bank code that the constructor leaves untouched, so only setBank changes
     * it.
     */
    private String bank = "IRZAIR";
    private String pan;
    private String sourceExpiration;
    private String sourceCvv2;
    private String description;
    /**
     * Kept as a String, so no numeric parsing or range check happens in this class.
     */
    private String amount;
    /**
     * Selects which action the OTP covers; it is stored as given, and null is accepted.
     */
    private CardOTPPasswordType cardActionType;

    /**
     * Stores every argument exactly as passed, with no checks, so empty or null card fields go
     * through unchanged.
     */
    public CardOTPRequest(String pan, String sourceExpiration, String sourceCvv2, String description, String amount, CardOTPPasswordType cardActionType) {
        this.pan = pan;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
        this.description = description;
        this.amount = amount;
        this.cardActionType = cardActionType;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public CardOTPPasswordType getCardActionType() {
        return cardActionType;
    }

    public String getDescription() {
        return description;
    }

    public String getPan() {
        return pan;
    }

    public String getSourceCvv2() {
        return sourceCvv2;
    }

    public String getSourceExpiration() {
        return sourceExpiration;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardActionType(CardOTPPasswordType cardActionType) {
        this.cardActionType = cardActionType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setSourceCvv2(String sourceCvv2) {
        this.sourceCvv2 = sourceCvv2;
    }

    public void setSourceExpiration(String sourceExpiration) {
        this.sourceExpiration = sourceExpiration;
    }
}
