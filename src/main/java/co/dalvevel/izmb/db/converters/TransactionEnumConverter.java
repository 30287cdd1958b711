/*
 * Converts TransactionSource.TransactionSourceType, TransactionStatus and TransactionType to and
 * from their constant names for storage. Each method maps null to null. The string-to-enum methods
 * use valueOf, which is case-sensitive and throws IllegalArgumentException for a name with no
 * matching constant, so stored text must match the constant names exactly.
 */
package co.dalvevel.izmb.db.converters;

import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

public class TransactionEnumConverter {
    public static String transactionSourceTypeToString(TransactionSource.TransactionSourceType type) {
        return type == null ? null : type.name();
    }

    public static String transactionStatusToString(TransactionStatus status) {
        return status == null ? null : status.name();
    }

    public static String transactionTypeToString(TransactionType type) {
        return type == null ? null : type.name();
    }

    public static TransactionSource.TransactionSourceType toTransactionSourceType(String type) {
        if (type == null)
            return null;
        return TransactionSource.TransactionSourceType.valueOf(type);
    }

    public static TransactionStatus toTransactionStatus(String status) {
        if (status == null)
            return null;
        return TransactionStatus.valueOf(status);
    }

    public static TransactionType toTransactionType(String type) {
        if (type == null)
            return null;
        return TransactionType.valueOf(type);
    }
}
