/*
 * Enumerates booklet states, pairing each with a fixed int code from 0 to 7 and a Persian display
 * label returned by getName. getType turns a code back into its constant.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum BookletStatus {

    WAITING_OR_CREATED(0) {
        @Override
        public String getName() {
            return "منتظر تایید";
        }
    }, APPROVED(1) {
        @Override
        public String getName() {
            return "تایید شده";
        }
    }, IN_PROGRESS(2) {
        @Override
        public String getName() {
            return "منتظر اجرا";
        }
    }, SUCCESSFUL(3) {
        @Override
        public String getName() {
            return "موفق";
        }
    }, UNSUCCESSFUL(4) {
        @Override
        public String getName() {
            return "ناموفق";
        }
    }, EXPIRED(5) {
        @Override
        public String getName() {
            return "منقضی";
        }
    }, CANCELLED(6) {
        @Override
        public String getName() {
            return "لغو شده";
        }
    }, ONE_GLANCE(7) {
        @Override
        public String getName() {
            return "کارپوشه در یک نگاه";
        }
    };

    private int value;

    BookletStatus(int value) {
        this.value = value;
    }

    /**
     * Does a linear search over all eight constants, comparing the value field rather than the
     * ordinal. Any other code, such as 8 or -1, returns null.
     */
    public static BookletStatus getType(int value) {
        for (BookletStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }

    /**
     * Every constant overrides this with a fixed label, so adding a constant without a body fails
     * to compile.
     */
    public abstract String getName();

    public int getValue() {
        return value;
    }
}
