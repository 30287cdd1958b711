/*
 * Lists the transaction-type filters for the history screen. Each constant carries a stable
 * integer code, a title string resource and the label names it matches. TRANSFER, BILL, TOP_UP,
 * LOAN, CHARITY and ETC build their labels from TransactionType constant names, NON_PAYMENTS takes
 * ActionType.labels(), and All returns null. fromCode maps a stored code back to its constant.
 */
package co.dalvevel.izmb.ui.tools.history;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.model.tx.TransactionType;

public enum HistoryTypeFilter {
    NON_PAYMENTS(0) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_filter_non_payments;
        }

        @Override
        public String[] getLabels() {
            // This draws on ActionType, a different enum from the one the payment filters use.
            return ActionType.labels();
        }
    },
    All(1) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_filter_all_payments;
        }

        // Returns null rather than an empty array, so any code that passes labels on must accept
        // null.
        @Override
        public String[] getLabels() {
            return null;
        }
    },
    TRANSFER(2) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_transfer;
        }

        @Override
        public String[] getLabels() {
            // A new array is built on each call from enum constant names, so renaming a
            // TransactionType constant changes these strings.
            return new String[]{TransactionType.TRANSFER.name(), TransactionType.TRASAN.name(), TransactionType.BATCH_TRANSFER.name(), TransactionType.AUTO_TRANSFER.name(), TransactionType.BOOKLET_TRANSFER.name()};
        }
    },
    BILL(3) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_bill;
        }

        @Override
        public String[] getLabels() {
            return new String[]{TransactionType.BILL.name(), TransactionType.MOBILE_BILL.name(), TransactionType.GROUP.name()};
        }
    },
    TOP_UP(4) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_filter_charge;
        }

        @Override
        public String[] getLabels() {
            return new String[]{TransactionType.TOP_UP.name(), TransactionType.CHARGE_CODE.name(), TransactionType.GIFT.name()};
        }
    },
    LOAN(5) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_loan;
        }

        @Override
        public String[] getLabels() {
            return new String[]{TransactionType.LOAN.name()};
        }
    },
    CHARITY(6) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_charity;
        }

        @Override
        public String[] getLabels() {
            return new String[]{TransactionType.CHARITY.name()};
        }
    },
    ETC(7) {
        @Override
        public int getTitleRes() {
            return R.string.ttype_filter_etc;
        }

        @Override
        public String[] getLabels() {
            return new String[]{TransactionType.CHEQUE.name(), TransactionType.SME_PURCHASE.name()};
        }
    };


    public abstract int getTitleRes();

    public abstract String[] getLabels();

    private final int code;

    HistoryTypeFilter(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over the eight constants; an unknown code such as 8 or -1 yields null.
     */
    public static HistoryTypeFilter fromCode(int code) {
        for (HistoryTypeFilter filter : HistoryTypeFilter.values()) {
            if (filter.code == code) {
                return filter;
            }
        }
        return null;
    }
}
