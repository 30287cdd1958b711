/*
 * Result of a gift card purchase, extending BasicResponse with a long amount, external system
 * data, a followup code and a transaction serial. All fields are plain and mutable. Until their
 * setters run, amount reads 0 and the strings read null.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseGiftCardResponse extends BasicResponse {
    private long amount;
    private String externalSystemData;
    private String followupCode;
    private String txSerial;

    public long getAmount() {
        return amount;
    }

    public String getExternalSystemData() {
        return externalSystemData;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setExternalSystemData(String externalSystemData) {
        this.externalSystemData = externalSystemData;
    }

    public void setFollowupCode(String followupCode) {
        this.followupCode = followupCode;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }
}
