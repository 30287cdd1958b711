/*
 * Common base for bill payment requests, holding the source, payment type and amount that every
 * payment method shares.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.api.model.BasicRequest;

public abstract class BillPaymentInfo extends BasicRequest {

    private final String source;
    /**
     * Set by the subclass constructors; being protected and non-final, subclasses may reassign it.
     */
    protected String type;
    private long amount;

    /**
     * With no requestId, BasicRequest's no-argument constructor runs implicitly.
     */
    protected BillPaymentInfo(String type, String source, long amount) {
        this.type = type;
        this.source = source;
        this.amount = amount;
    }

    protected BillPaymentInfo(String requestId, String type, String source, long amount) {
        super(requestId);
        this.type = type;
        this.source = source;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the amount has a public setter; the source is final.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }
}
