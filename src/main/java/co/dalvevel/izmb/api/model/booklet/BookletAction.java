/*
 * Enumerates booklet actions, pairing each with a fixed int code and a Persian display label
 * returned by getName. getType maps a code back to its constant.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum BookletAction {

    CREATE(0) {
        @Override
        public String getName() {
            return "ثبت";
        }
    }, APPROVE(1) {
        @Override
        public String getName() {
            return "تایید";
        }
    }, DENY(2) {
        @Override
        public String getName() {
            return "رد";
        }
    }, EXECUTE(3) {
        @Override
        public String getName() {
            return "اجرا";
        }
    }, CANCEL(4) {
        @Override
        public String getName() {
            return "لغو";
        }
    }, NO_ACTION(5) {
        @Override
        public String getName() {
            return "-";
        }
    };

    private int value;

    BookletAction(int value) {
        this.value = value;
    }

    /**
     * Does a linear search over all six constants, comparing the value field rather than the
     * ordinal. Any code outside 0 to 5, such as 7, returns null, so callers must check the result.
     */
    public static BookletAction getType(int value) {
        for (BookletAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        return null;
    }

    public abstract String getName();

    public int getValue() {
        return value;
    }
}
