/*
 * Lists three profit calculations, each with a stable numeric code and a title string resource;
 * fromCode maps a stored code back to its constant.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import co.dalvevel.izmb.R;

public enum ProfitTerm {
    ShortTerm(0) {
        @Override
        public int getTitleResId() {
            return R.string.short_term_profit;
        }
    }, ShortTermWithRate(1) {
        @Override
        public int getTitleResId() {
            return R.string.short_term_profit_with_given_rate;
        }
    },
    LongTerm(2) {
        @Override
        public int getTitleResId() {
            return R.string.long_term_profit;
        }
    };

    public abstract int getTitleResId();

    private final int code;

    ProfitTerm(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over values(); an unknown code returns null, so callers must check before use.
     */
    public static ProfitTerm fromCode(int code) {
        for (ProfitTerm item : values())
            if (item.code == code) return item;
        return null;
    }
}
