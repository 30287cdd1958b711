/*
 * Transaction states, covering payment, action and refund outcomes.
 */
package co.dalvevel.izmb.model.tx;

public enum TransactionStatus {
    WAITING_FOR_PAYMENT,
    PAYMENT_FAILED,
    PAYMENT_VERIFICATION_JOB_STARTED,
    PAYMENT_VERIFICATION_FAILED,
    WAITING_FOR_ACTION,
    DO_ACTION_JOB_STARTED,
    ACTION_FINISHED,
    ACTION_PARTIALLY_FINISHED,
    REFUND_JOB_STARTED,
    ACTION_FAILED_WITH_REFUND_SUCESS,
    ACTION_FAILED_WITH_NO_REFUND_NEEDED,
    ACTION_FAILED_WITH_REFUND_SUCESS_NEED_QUERY,
    ACTION_FAILED_WITH_REFUND_FAILED;

    /**
     * Exact, case-sensitive name lookup that returns null instead of throwing like valueOf does; a
     * null input also gives null.
     */
    public static TransactionStatus getStatus(String name) {
        for (TransactionStatus status : TransactionStatus.values()) {
            if (status.name().equals(name))
                return status;
        }
        return null;
    }

}
