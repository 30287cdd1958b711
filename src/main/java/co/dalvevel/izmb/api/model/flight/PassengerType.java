/*
 * Maps the three passenger kinds to fixed int codes and gives each a display string through
 * getName. getType turns an int code back into a constant.
 */
package co.dalvevel.izmb.api.model.flight;

public enum PassengerType {
    ADULT(0) {
        @Override
        public String getName() {
            return "\u0628\u0632\u0631\u06af\u0633\u0627\u0644";
        }
    },
    CHILD(1) {
        @Override
        public String getName() {
            return "\u06a9\u0648\u062f\u06a9";
        }
    },
    INFANT(2) {
        @Override
        public String getName() {
            return "\u062e\u0631\u062f\u0633\u0627\u0644";
        }
    };

    /**
     * The codes are 0 for ADULT, 1 for CHILD and 2 for INFANT, the same order as the per-type
     * counts and prices in FlightDetails and Flight.
     */
    private int value;

    PassengerType(int value) {
        this.value = value;
    }

    /**
     * Scans the constants for the first one whose value equals the argument. For example, 2 gives
     * INFANT, and 3 or -1 gives null, so callers must handle a null result.
     */
    public static PassengerType getType(int value) {
        for (PassengerType passengerType : PassengerType.values()) {
            if (passengerType.getValue() == value)
                return passengerType;
        }
        return null;
    }

    /**
     * Each constant supplies its own fixed literal here, and no shared default exists.
     */
    public abstract String getName();

    public int getValue() {
        return value;
    }
}
