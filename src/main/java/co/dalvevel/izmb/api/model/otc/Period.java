/*
 * Enumerates the periods an assessment can cover, each tied to a numeric code and to a Persian
 * label returned by its own getName override.
 */
package co.dalvevel.izmb.api.model.otc;

public enum Period {
    FROM_OPENING(0) {
        @Override
        public String getName() {
            return "از ابتدا";
        }
    },
    ONE_MONTH(1) {
        @Override
        public String getName() {
            return "یک ماه";
        }
    },
    THREE_MONTH(2) {
        @Override
        public String getName() {
            return "سه ماه";
        }
    };

    private int value;

    Period(int value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order and returns the first constant with that code, so 1
     * gives ONE_MONTH. A code with no match, such as 3, returns null, so callers must check.
     */
    public static Period getType(int value) {
        for (Period period : values()) {
            if (period.value == value) {
                return period;
            }
        }
        return null;
    }

    public abstract String getName();
}
