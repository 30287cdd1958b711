/*
 * Mutable request pairing a mobile value with a bank; the constructor sets both, and the setters
 * may replace either later.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InquiryRequest extends BasicRequest {
    private String mobile;
    private String bank;

    public InquiryRequest(String mobile, String bank) {
        this.mobile = mobile;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * No checks are made, so null is stored as given.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
