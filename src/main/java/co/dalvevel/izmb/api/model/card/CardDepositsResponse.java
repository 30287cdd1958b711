/*
 * Response listing a card's deposits. Each CardDeposit gets a fixed deposit number and main flag
 * at construction, while its title and PAN are filled in later through setters.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CardDepositsResponse extends BasicResponse {
    private final List<CardDeposit> items;

    public CardDepositsResponse(List<CardDeposit> items) {
        this.items = items;
    }

    public List<CardDeposit> getItems() {
        return items;
    }

    /**
     * Static nested, so entries can be built without an enclosing response and collected before
     * the response is created.
     */
    public static class CardDeposit {
        private String depositTitle;
        private String pan;
        private final String deposit;
        private final boolean main;

        public CardDeposit(String deposit, boolean main) {
            this.deposit = deposit;
            this.main = main;
        }

        /**
         * Equality looks only at the deposit string, so two entries for the same deposit with a
         * different main flag, title or PAN count as equal, for example in a Set that drops
         * duplicates.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CardDeposit)) {
                return false;
            }
            return (((CardDeposit) obj).deposit.equals(deposit));
        }

        @Override
        public int hashCode() {
            // Hashes only the deposit string, in step with equals; a null deposit hashes to 0.
            return deposit == null ? 0 : deposit.hashCode();
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public String getPan() {
            return pan;
        }

        public boolean isMain() {
            return main;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }
    }
}
