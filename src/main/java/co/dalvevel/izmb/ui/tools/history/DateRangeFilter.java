/*
 * Lists the date ranges the history screen can filter by. Each constant pairs a stable integer
 * code with a day offset and a string resource for its title, and fromCode maps a stored code back
 * to its constant.
 */
package co.dalvevel.izmb.ui.tools.history;

import co.dalvevel.izmb.R;

public enum DateRangeFilter {
    All(0) {
        @Override
        public int getDayOffset() {
            // -3650 days is roughly ten years back, the widest range any constant offers.
            return -3650;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_filter_all;
        }
    },
    Today(1) {
        @Override
        public int getDayOffset() {
            return 0;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_filter_today;
        }
    },
    Yesterday(2) {
        @Override
        public int getDayOffset() {
            return -1;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_filter_yester_day;
        }
    },
    LastWeek(3) {
        @Override
        public int getDayOffset() {
            return -7;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_filter_last_7;
        }
    },
    LastMonth(4) {
        @Override
        public int getDayOffset() {
            return -30;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_filter_last_30;
        }
    };

    /**
     * Offset in days; zero or negative for every constant here.
     */
    public abstract int getDayOffset();

    public abstract int getTitleRes();

    /**
     * Codes 0 to 4 follow declaration order, but lookups compare this code, never the ordinal.
     */
    private final int code;

    DateRangeFilter(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for a code no constant has, such as 5 or -1, so callers must handle null.
     */
    public static DateRangeFilter fromCode(int code) {
        for (DateRangeFilter filter : DateRangeFilter.values()) {
            if (filter.code == code) {
                return filter;
            }
        }
        return null;
    }
}
