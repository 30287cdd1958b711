/*
 * Loan states, each with a numeric code equal to its declaration position and a display name
 * supplied by its own getName override.
 */
package co.dalvevel.izmb.model;

public enum LoanState {
    UNPAID(0) {
        @Override
        public String getName() {
            return "پرداخت نشده";
        }
    },
    PAID_INCOMPLETE(1) {
        @Override
        public String getName() {
            return "پرداخت کامل نشده";
        }

    },
    ACTIVE(2) {
        @Override
        public String getName() {
            return "فعال";
        }

    },
    DOUBTFUL_RECEIPT(3) {
        @Override
        public String getName() {
            return "پرداخت مشکوک";
        }

    },
    SETTLEMENT_READY(4) {
        @Override
        public String getName() {
            return "تایید شده";
        }

    },
    FREE(5) {
        @Override
        public String getName() {
            return "تسویه شده";
        }

    },
    SUSPEND(6) {
        @Override
        public String getName() {
            return "معلق";
        }

    },
    SARRESID_GOZASHTE(7) {
        @Override
        public String getName() {
            return "سررسید گذشته";
        }

    },
    OTHER(8) {
        @Override
        public String getName() {
            return "غیره";
        }

    };

    private int value;


    LoanState(int value) {
        this.value = value;
    }

    /**
     * Looks up by constant name, as in "ACTIVE", not by code. An unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static LoanState fromValue(String name) {
        return valueOf(name);
    }

    /**
     * Each constant returns its own fixed Persian label.
     */
    public abstract String getName();

    public int getValue() {
        return value;
    }
}
