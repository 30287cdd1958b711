/*
 * Response wrapping one Balance with available and ledger amounts as longs and a currency string;
 * every value is set in a constructor and never changes afterwards.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

public class CardBalanceResponse extends BasicResponse {

    private final Balance data;

    public CardBalanceResponse(Balance data) {
        this.data = data;
    }

    public Balance getData() {
        return data;
    }

    /**
     * Balance is a non-static inner class, so creating one needs an enclosing CardBalanceResponse
     * instance; the amounts are stored exactly as given, with no unit conversion.
     */
    public class Balance {
        private final long availableBalance;
        private final long ledgerBalance;
        private final String currency;

        public Balance(long availableBalance, long ledgerBalance, String currency) {
            this.availableBalance = availableBalance;
            this.ledgerBalance = ledgerBalance;
            this.currency = currency;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public String getCurrency() {
            return currency;
        }

        public long getLedgerBalance() {
            return ledgerBalance;
        }
    }

}
