/*
 * Describes one bill to pay: its type, bill and payment identifiers, amount and, optionally, a
 * mobile number.
 */
package co.dalvevel.izmb.api.model.bill;

public class PayableBill {
    private final String billId;
    private final String paymentId;
    private final long amount;
    private final String type;
    /**
     * mobile is not final but has no setter, so only the five-argument constructor assigns it; the
     * four-argument form leaves it null.
     */
    private String mobile;

    public PayableBill(String type, String billId, String paymentId, long amount) {
        this.type = type;
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
    }

    public PayableBill(String type, String mobile, String billId, String paymentId, long amount) {
        this.type = type;
        this.mobile = mobile;
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getType() {
        return type;
    }
}
