/*
 * Immutable option pairing an amount with a point value and an enable flag, all fixed by the
 * constructor.
 */
package co.dalvevel.izmb.api.model.profile;

public class GiftOption {
    private final long amount;
    /**
     * A long, while GiftOptionsResponse keeps its own point as an int.
     */
    private final long point;
    private final boolean enable;

    public GiftOption(long amount, long point, boolean enable) {
        this.amount = amount;
        this.point = point;
        this.enable = enable;
    }

    public long getAmount() {
        return amount;
    }

    public long getPoint() {
        return point;
    }

    public boolean isEnable() {
        return enable;
    }
}
