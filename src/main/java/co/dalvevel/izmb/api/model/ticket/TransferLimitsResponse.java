/*
 * Wraps the transfer-limit figures for a bank in a BasicResponse. The response holds one
 * TransferLimitsData, which is Serializable on its own, so the limits can be stored or passed on
 * through Java serialization without the outer response. TransferLimitsData keeps twelve final
 * long limits set once by its constructor: daily, monthly and per-transfer maximums, each as a
 * general value plus values toward other and own deposits, then three minimums.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.model.BasicResponse;

import java.io.Serializable;

public class TransferLimitsResponse extends BasicResponse {

    /**
     * The outer class is immutable as well; getData returns the same instance passed to the
     * constructor.
     */
    private final TransferLimitsData data;

    public TransferLimitsResponse(TransferLimitsData data) {
        this.data = data;
    }

    public TransferLimitsData getData() {
        return data;
    }

    public static class TransferLimitsData implements Serializable {

        private final long maxPriceDaily;
        private final long maxPriceDailyToOtherDeposit;
        private final long maxPriceDailyToOwnDeposit;
        private final long maxPriceMonthly;
        private final long maxPriceMonthlyToOtherDeposit;
        private final long maxPriceMonthlyToOwnDeposit;
        private final long maxTransferAmount;
        private final long maxTransferAmountToOtherDeposit;
        private final long maxTransferAmountToOwnDeposit;
        /**
         * minPriceDaily is the only daily minimum; the minimums have no monthly or per-deposit
         * split.
         */
        private final long minPriceDaily;
        private final long minTicketAmount;
        private final long minTransferAmount;

        /**
         * Arguments bind by position, so a swapped pair of longs compiles without warning; for
         * example, passing a monthly limit as the third argument would set
         * maxPriceDailyToOwnDeposit.
         */
        public TransferLimitsData(long maxPriceDaily, long maxPriceDailyToOtherDeposit, long maxPriceDailyToOwnDeposit, long maxPriceMonthly, long maxPriceMonthlyToOtherDeposit, long maxPriceMonthlyToOwnDeposit, long maxTransferAmount, long maxTransferAmountToOtherDeposit, long maxTransferAmountToOwnDeposit, long minPriceDaily, long minTicketAmount, long minTransferAmount, long _maxTransferAmount, long _minTransferAmount) {
            this.maxPriceDaily = maxPriceDaily;
            this.maxPriceDailyToOtherDeposit = maxPriceDailyToOtherDeposit;
            this.maxPriceDailyToOwnDeposit = maxPriceDailyToOwnDeposit;
            this.maxPriceMonthly = maxPriceMonthly;
            this.maxPriceMonthlyToOtherDeposit = maxPriceMonthlyToOtherDeposit;
            this.maxPriceMonthlyToOwnDeposit = maxPriceMonthlyToOwnDeposit;
            this.maxTransferAmount = maxTransferAmount;
            this.maxTransferAmountToOtherDeposit = maxTransferAmountToOtherDeposit;
            this.maxTransferAmountToOwnDeposit = maxTransferAmountToOwnDeposit;
            this.minPriceDaily = minPriceDaily;
            this.minTicketAmount = minTicketAmount;
            this.minTransferAmount = minTransferAmount;
        }

        /**
         * Each getter autoboxes its primitive field to Long, so callers never get null and can
         * unbox without a check.
         */
        public Long getMaxPriceDaily() {
            return maxPriceDaily;
        }

        public Long getMaxPriceDailyToOtherDeposit() {
            return maxPriceDailyToOtherDeposit;
        }

        public Long getMaxPriceDailyToOwnDeposit() {
            return maxPriceDailyToOwnDeposit;
        }

        public Long getMaxPriceMonthly() {
            return maxPriceMonthly;
        }

        public Long getMaxPriceMonthlyToOtherDeposit() {
            return maxPriceMonthlyToOtherDeposit;
        }

        public Long getMaxPriceMonthlyToOwnDeposit() {
            return maxPriceMonthlyToOwnDeposit;
        }

        public Long getMaxTransferAmount() {
            return maxTransferAmount;
        }

        public Long getMaxTransferAmountToOtherDeposit() {
            return maxTransferAmountToOtherDeposit;
        }

        public Long getMaxTransferAmountToOwnDeposit() {
            return maxTransferAmountToOwnDeposit;
        }

        public Long getMinPriceDaily() {
            return minPriceDaily;
        }

        public Long getMinTicketAmount() {
            return minTicketAmount;
        }

        public Long getMinTransferAmount() {
            return minTransferAmount;
        }
    }

}
