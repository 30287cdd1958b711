/*
 * Response model wrapping one DepositDetailData, which holds the deposit's number, status, expiry,
 * currency and IBAN along with three long amounts. There is no no-argument constructor, so data is
 * only as null as the caller makes it.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

public class DepositDetailResponse extends BasicResponse {
    private final DepositDetailData data;

    public DepositDetailResponse(DepositDetailData data) {
        this.data = data;
    }

    public DepositDetailData getData() {
        return data;
    }

    /**
     * Non-static inner class, so building one requires an enclosing DepositDetailResponse
     * instance. expireDate is kept as a String here, unlike the Date used in
     * UserDepositsResponse.Deposit.
     */
    public class DepositDetailData {
        private final long balance;
        private final long blockedAmount;
        private final long availableBalance;
        private final String depositNumber;
        private final String depositStatus;
        private final String expireDate;
        private final String currency;
        private final String iban;

        /**
         * The parameter order is not the field order: the five strings come first and the three
         * longs last, so a positional call must follow this signature and not the field list.
         */
        public DepositDetailData(String depositNumber, String depositStatus, String expireDate,
                                 String currency, String iban, long balance, long blockedAmount, long availableBalance) {
            this.balance = balance;
            this.blockedAmount = blockedAmount;
            this.availableBalance = availableBalance;
            this.depositNumber = depositNumber;
            this.depositStatus = depositStatus;
            this.expireDate = expireDate;
            this.currency = currency;
            this.iban = iban;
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

        public String getCurrency() {
            return currency;
        }

        public String getDepositNumber() {
            return depositNumber;
        }

        public String getDepositStatus() {
            return depositStatus;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getIban() {
            return iban;
        }
    }

}
