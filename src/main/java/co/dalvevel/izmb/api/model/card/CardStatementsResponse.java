/*
 * Response holding a list of statement rows; each CardStatement is immutable and carries amount,
 * balance and date as longs plus a description, a reference number and the owner's full name.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CardStatementsResponse extends BasicResponse {

    private final List<CardStatement> items;

    public CardStatementsResponse(List<CardStatement> items) {
        this.items = items;
    }

    public List<CardStatement> getItems() {
        return items;
    }

    /**
     * Non-static inner class, so each row needs an enclosing CardStatementsResponse; its fields
     * are final and set only by the constructor.
     */
    public class CardStatement {

        private final long amount;
        private final long balance;
        private final long date;
        private final String description;

        private final String referenceNumber;
        private final String ownerFullName;

        /**
         * The three long arguments come first, in the order amount, balance, date, then the three
         * Strings; because the values in each group share a type, a swapped pair compiles, so rows
         * must be built in exactly this order.
         */
        public CardStatement(long amount, long balance, long date, String description, String referenceNumber, String ownerFullName) {
            this.amount = amount;
            this.balance = balance;
            this.date = date;
            this.description = description;
            this.referenceNumber = referenceNumber;
            this.ownerFullName = ownerFullName;
        }

        public long getAmount() {
            return amount;
        }

        public long getBalance() {
            return balance;
        }

        public long getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getOwnerFullName() {
            return ownerFullName;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }
    }
}
