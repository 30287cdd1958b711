/*
 * One side of a transaction: an identifying value, its source kind, a bank name and an owner's
 * full name, all fixed at construction.
 */
package co.dalvevel.izmb.model.tx;

import co.dalvevel.izmb.model.DestinationType;

public class TransactionSource {
    private final String value;
    private final TransactionSourceType sourceType;
    private final String bankName;
    private final String ownerFullName;

    public TransactionSource(String value, TransactionSourceType sourceType, String bankName, String ownerFullName) {
        this.value = value;
        this.sourceType = sourceType;
        this.bankName = bankName;
        this.ownerFullName = ownerFullName;
    }

    /**
     * Maps ACCOUNT and CARD to themselves and SHABA to IBAN. Every other kind, IPG or POINT, falls
     * through to MOBILE, and a null source type throws NullPointerException.
     */
    public DestinationType findTypeAsDestination() {
        return (getSourceType().equals(TransactionSourceType.ACCOUNT) ? DestinationType.ACCOUNT
                : (getSourceType().equals(TransactionSourceType.CARD) ? DestinationType.CARD : (getSourceType().equals(TransactionSourceType.SHABA) ? DestinationType.IBAN : DestinationType.MOBILE)));
    }

    public String getBankName() {
        return bankName;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public TransactionSourceType getSourceType() {
        return sourceType;
    }

    public String getValue() {
        return value;
    }

    public enum TransactionSourceType {
        SHABA, CARD, ACCOUNT, IPG, POINT;

        /**
         * Exact name match that returns null for an unknown name, where valueOf would throw.
         */
        public static TransactionSourceType getSourceType(String name) {
            for (TransactionSourceType sourceType : TransactionSourceType.values()) {
                if (sourceType.name().equals(name))
                    return sourceType;
            }
            return null;
        }
    }
}
