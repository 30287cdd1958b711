/*
 * Kinds of transfer service, each with a numeric code from 0 to 7 and a display label from its own
 * getName override; getType turns a code back into a constant by scanning values().
 */
package co.dalvevel.izmb.api.model.booklet;

public enum ServiceType {

    TRANSFER(0) {
        public String getName() {
            return "انتقال وجه عادی";
        }
    },
    BATCH_TRANSFER(1) {
        public String getName() {
            return "انتقال وجه دسته‌ای";
        }
    },
    AUTO_TRANSFER(2) {
        public String getName() {
            return "انتقال وجه مستمر";
        }
    },
    ACH_TRANSFER(3) {
        public String getName() {
            return "انتقال وجه بین بانکی پایا عادی";
        }
    },
    ACH_BATCH_TRANSFER(4) {
        public String getName() {
            return "انتقال وجه بین بانکی پایا دسته‌ای";
        }
    },
    ACH_AUTO_TRANSFER(5) {
        public String getName() {
            return "انتقال وجه بین بانکی پایا مستمر";
        }
    },
    /**
     * Its label string is identical to that of TRANSFER, and the label of ACH_NORMAL_TRANSFER
     * matches that of ACH_TRANSFER. To tell these constants apart, compare getValue or the
     * constant itself, not getName.
     */
    NORMAL_TRANSFER(6) {
        public String getName() {
            return "انتقال وجه عادی";
        }
    },
    ACH_NORMAL_TRANSFER(7) {
        public String getName() {
            return "انتقال وجه بین بانکی پایا عادی";
        }
    };

    private int value;

    ServiceType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code with no constant, such as 8 or -1.
     */
    public static ServiceType getType(int val) {
        for (ServiceType type : ServiceType.values()) {
            if (type.value == val) {
                return type;
            }
        }
        return null;
    }

    public abstract String getName();

    public int getValue() {
        return value;
    }
}
