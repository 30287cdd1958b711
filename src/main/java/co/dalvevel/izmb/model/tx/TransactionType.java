/*
 * Transaction types, which can be looked up by exact name or listed as names.
 */
package co.dalvevel.izmb.model.tx;

public enum TransactionType {
    GROUP,
    TRASAN,
    TRANSFER,
    BILL,
    TOP_UP,
    MOBILE_BILL,
    CHARGE_CODE,
    INTERNET_PACKAGE,
    GIFT,
    LOAN,
    CHEQUE, SME_PURCHASE,
    AUTO_TRANSFER,
    CHARITY,
    BATCH_TRANSFER,
    BOOKLET_TRANSFER;

    /**
     * Returns null for an unknown or null name instead of throwing.
     */
    public static TransactionType getType(String name) {
        for (TransactionType myType : TransactionType.values()) {
            if (myType.name().equals(name))
                return myType;
        }
        return null;
    }

    /**
     * Names in declaration order, one per constant; for example, index 0 is "GROUP".
     */
    public static String[] labels() {
        String[] names = new String[TransactionType.values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = TransactionType.values()[i].name();
        }
        return names;
    }
}
