/*
 * Maps the two flight kinds to fixed int codes used in Parcels, and gives each a display string
 * through getName. getType turns an int back into a constant.
 */
package co.dalvevel.izmb.api.model.flight;

public enum FlightType {
    CHARTER(0) {
        @Override
        public String getName() {
            return "\u0686\u0627\u0631\u062a\u0631";
        }
    },
    SYSTEM(1) {
        @Override
        public String getName() {
            return "\u0633\u06cc\u0633\u062a\u0645";
        }
    };

    /**
     * This is the code Flight writes into a Parcel. Changing a constant's value changes how
     * Parcels are read.
     */
    private int value;

    FlightType(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first match. For example, 1 gives
     * SYSTEM, and any value other than 0 or 1 gives null.
     */
    public static FlightType getType(int value) {
        for (FlightType flightType : FlightType.values()) {
            if (flightType.getValue() == value)
                return flightType;
        }
        return null;
    }

    /**
     * Each constant overrides getName with its own fixed string literal.
     */
    public abstract String getName();

    public int getValue() {
        return value;
    }
}
