/*
 * Response model wrapping one DepositBalanceData that holds three long amounts: balance, blocked
 * amount and available balance. The no-argument constructor leaves data null, so callers must
 * check getData before reading any amount.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

public class DepositBalanceResponse extends BasicResponse {
    private final DepositBalanceData data;

    public DepositBalanceResponse() {
        data = null;
    }

    public DepositBalanceResponse(DepositBalanceData data) {
        this.data = data;
    }

    public DepositBalanceData getData() {
        return data;
    }

    /**
     * Non-static inner class, so an instance can only be built through an enclosing response, as
     * in response.new DepositBalanceData(...). availableBalance is stored as given and is never
     * derived from the other two values.
     */
    public class DepositBalanceData {
        private final long balance;
        private final long blockedAmount;
        private final long availableBalance;

        public DepositBalanceData(long balance, long blockedAmount, long availableBalance) {
            this.balance = balance;
            this.blockedAmount = blockedAmount;
            this.availableBalance = availableBalance;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public long getBalance() {
            return balance;
        }

        public long getBlockedAmount() {
            return blockedAmount;
        }
    }

}
