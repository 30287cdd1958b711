/*
 * Per-row outcome of a batch transfer. BatchTransferResponse treats only COMPLETED and ACCEPTED as
 * success and every other value, UNKNOWN included, as failure.
 */
package co.dalvevel.izmb.api.model.transfer;

public enum BatchTransferStatus {
    COMPLETED,
    ACCEPTED,
    REJECTED,
    ERROR_DUPLICATE,
    ERROR_GENERAL,
    INVALID_DEPOSIT_NUMBER,
    INVALID_PRICE,
    USER_PERMISSION_DENIED,
    INVALID_CURRENCY,
    INSUFFICIENT_FUNDS,
    ILLEGAL_DEPOSIT_STATE,
    UNKNOWN;
}
