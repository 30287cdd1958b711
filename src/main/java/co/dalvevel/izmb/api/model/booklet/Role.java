/*
 * Booklet user roles, each with a fixed numeric code and a display label returned by its own
 * getName override; getType maps a code back to a constant.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum Role {

    CREATOR(0) {
        public String getName() {
            return "ثبت کننده";
        }
    },
    APPROVER(1) {
        public String getName() {
            return "تایید کننده";
        }
    },
    EXECUTOR(2) {
        public String getName() {
            return "اجرا کننده";
        }
    };

    private int value;

    Role(int value) {
        this.value = value;
    }

    /**
     * Scans values() linearly: getType(1) returns APPROVER, while an unknown code such as 3
     * returns null, so callers must check for null.
     */
    public static Role getType(int val) {
        for (Role type : Role.values()) {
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
