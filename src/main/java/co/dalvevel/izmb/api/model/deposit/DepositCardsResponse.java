/*
 * Response model for the cards linked to a deposit, carrying the BasicResponse status, error and
 * message plus an array of Card entries. UserDepositsResponse.Deposit holds one of these per
 * deposit, and UserDepositsResponse.getCardLoadException reads its success state and error fields.
 * Both toString methods together give a full text dump of the response, with each Card printed
 * inside the array.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.Arrays;
import java.util.Date;

public class DepositCardsResponse extends BasicResponse {
    /**
     * May be null or empty; nothing here checks or copies the array, so the getter returns the
     * same array the constructor received.
     */
    private final Card[] items;

    public DepositCardsResponse(int status, String error, String message, Card[] items) {
        super(status, error, message);
        this.items = items;
    }

    public Card[] getItems() {
        return items;
    }

    /**
     * Arrays.toString prints "null" for a null array and "[]" for an empty one, so this never
     * throws on either case.
     */
    @Override
    public String toString() {
        return "DepositCardsResponse{" +
                "items=" + Arrays.toString(items) +
                '}';
    }

    /**
     * Non-static inner class: each Card needs an enclosing DepositCardsResponse instance to be
     * created. All fields are final and set only by the constructor.
     */
    public class Card {
        private final String pan;
        private final String depositNumber;
        private final String customerFirstName;
        private final String customerLastName;
        private final Date expireDate;
        private final Date issueDate;
        private final String cardType;
        private final String cardStatus;
        private final String cardStatusCause;

        /**
         * Argument order matters for callers: expireDate comes before issueDate, and both are
         * java.util.Date values that are stored without copying.
         */
        public Card(String pan, String depositNumber, String customerFirstName, String customerLastName, Date expireDate, Date issueDate, String cardType, String cardStatus, String cardStatusCause) {
            this.pan = pan;
            this.depositNumber = depositNumber;
            this.customerFirstName = customerFirstName;
            this.customerLastName = customerLastName;
            this.expireDate = expireDate;
            this.issueDate = issueDate;
            this.cardType = cardType;
            this.cardStatus = cardStatus;
            this.cardStatusCause = cardStatusCause;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardStatusCause() {
            return cardStatusCause;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCustomerFirstName() {
            return customerFirstName;
        }

        public String getCustomerLastName() {
            return customerLastName;
        }

        public String getDepositNumber() {
            return depositNumber;
        }

        public Date getExpireDate() {
            return expireDate;
        }

        public Date getIssueDate() {
            return issueDate;
        }

        public String getPan() {
            return pan;
        }

        /**
         * Prints every field, with strings wrapped in single quotes and the two dates in Date's
         * default text form.
         */
        @Override
        public String toString() {
            return "Card{" +
                    "pan='" + pan + '\'' +
                    ", depositNumber='" + depositNumber + '\'' +
                    ", customerFirstName='" + customerFirstName + '\'' +
                    ", customerLastName='" + customerLastName + '\'' +
                    ", expireDate=" + expireDate +
                    ", issueDate=" + issueDate +
                    ", cardType='" + cardType + '\'' +
                    ", cardStatus='" + cardStatus + '\'' +
                    ", cardStatusCause='" + cardStatusCause + '\'' +
                    '}';
        }
    }
}
