/*
 * Value object for a bill, identified by a bill id and a payment id, and equality and hash use
 * only those two. The two-argument constructor derives amount, type and color from the ids. The
 * five-argument constructor stores the given values unchanged, so its type and color need not
 * follow those rules.
 */
package co.dalvevel.izmb.model;

import java.io.Serializable;

public class Bill implements Serializable {
    private static final String COLOR_WHITE = "#ffffff";
    /**
     * Indexed by type minus one, so only types 1 to 6 get a color from this table.
     */
    private static final String[] COLORS = {"#00aaff", "#edb800", "#f94e20", "#28348a", "#59CFCF", "#055800"};

    private final String billId;
    private final String paymentId;
    private final long amount;
    private final int type;
    private final String color;

    public Bill(String billId, String paymentId) {
        this.billId = billId;
        this.paymentId = paymentId;
        // Drops the last five characters and scales by 1000: payment id "1200012345" gives 12000 ×
        // 1000 = 12,000,000. A payment id of five characters or fewer, or a non-numeric prefix,
        // throws.
        amount = Long.parseLong(paymentId.substring(0, paymentId.length() - 5)) * 1000;
        // Reads the second-to-last character as a digit: '3' gives type 3 and color #f94e20. A
        // non-digit, '0', or '7' to '9' gives a type outside 1 to 6 and white.
        type = billId.charAt(billId.length() - 2) - '0';
        if (type > 0 && type - 1 < COLORS.length)
            color = COLORS[type - 1];
        else
            color = COLOR_WHITE;
    }

    public Bill(String billId, String paymentId, long amount, int type, String color) {
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
        this.type = type;
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        final Bill other = (Bill) obj;
        return this.billId.equals(other.billId) && this.paymentId.equals(other.paymentId);
    }

    @Override
    public int hashCode() {
        // Uses the same two ids that equals compares.
        return 31 * billId.hashCode() + paymentId.hashCode();
    }

    public long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getColor() {
        return color;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public int getType() {
        return type;
    }

    /**
     * True for exactly the types that the two-argument constructor colors from COLORS.
     */
    public boolean isValidType() {
        return type > 0 && type < 7;
    }
}
