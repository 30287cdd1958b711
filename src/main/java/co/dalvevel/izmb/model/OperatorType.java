/*
 * Mobile operators, each with an int code, a display name, two Android drawable resource ids and a
 * hex background color. Every constant overrides the four abstract getters, and getType maps a
 * stored code back to its constant.
 */
package co.dalvevel.izmb.model;

import co.dalvevel.izmb.R;

public enum OperatorType {
    MCI(0) {
        @Override
        public String getName() {
            return "همراه اول";
        }

        @Override
        public int getDrawableId() {
            return R.drawable.mci;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.pin_background_mci;
        }

        @Override
        public String getBackgroundColor() {
            return "#DDF3F5";
        }
    },

    MTN(1) {
        @Override
        public String getName() {
            return "ایرانسل";
        }

        @Override
        public int getDrawableId() {
            return R.drawable.irancell;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.pin_background_mtn;
        }

        @Override
        public String getBackgroundColor() {
            return "#FEF2D4";
        }
    },

    RTL(2) {
        @Override
        public String getName() {
            return "رایتل";
        }

        @Override
        public int getDrawableId() {
            return R.drawable.rightel;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.pin_background_rtl;
        }

        @Override
        public String getBackgroundColor() {
            return "#ECD4E4";
        }
    };

    private final int value;

    OperatorType(int value) {
        this.value = value;
    }

    /**
     * Linear scan by code: 1 gives MTN, and any code outside 0 to 2 gives null.
     */
    public static OperatorType getType(int value) {
        for (OperatorType type : OperatorType.values()) {
            if (type.value == value)
                return type;
        }
        return null;
    }

    public abstract String getName();

    /**
     * Returns an id from the generated R class, for use with Android resource lookups.
     */
    public abstract int getDrawableId();

    public abstract int getBackgroundDrawableId();

    /**
     * A "#RRGGBB" string, e.g. "#DDF3F5" for MCI, which the caller has to parse.
     */
    public abstract String getBackgroundColor();

    public int getValue() {
        return value;
    }
}
