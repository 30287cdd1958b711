/*
 * Destination kinds, each with a fixed int code.
 */
package co.dalvevel.izmb.model;

public enum DestinationType {
    ACCOUNT(0),
    CARD(1),
    IBAN(2),
    MOBILE(3),
    SACCOUNT(4),
    SCARD(5);

    private final int value;

    DestinationType(int value) {
        this.value = value;
    }

    /**
     * Linear scan by code: 2 gives IBAN, while a code outside 0 to 5 gives null.
     */
    public static DestinationType getType(int value) {
        for (DestinationType type : DestinationType.values()) {
            if (type.value == value)
                return type;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
