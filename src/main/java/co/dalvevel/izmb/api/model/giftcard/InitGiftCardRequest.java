/*
 * Request that pairs a gift card string with a long amount, extending BasicRequest. The
 * constructor sets both values, and the setters may replace either one later.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitGiftCardRequest extends BasicRequest {
    private String giftcard;
    private long amount;

    public InitGiftCardRequest(String giftcard, long amount) {
        this.giftcard = giftcard;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getGiftcard() {
        return giftcard;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setGiftcard(String giftcard) {
        this.giftcard = giftcard;
    }
}
