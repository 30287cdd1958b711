/*
 * Response model listing a customer's deposits together with one Customer record, on top of the
 * BasicResponse status, error and message. Each Deposit embeds its own DepositCardsResponse.
 * getCardLoadException reads the first deposit's cards response and turns a failed card load into
 * a CustomException. The response itself can report success while its card data failed, so callers
 * use that method to find out.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;

import java.util.Arrays;
import java.util.Date;

public class UserDepositsResponse extends BasicResponse {
    /**
     * Not copied; getItems returns this same array, which may be null or empty.
     */
    private final Deposit[] items;
    private final Customer customer;

    public UserDepositsResponse(int status, String error, String message, Deposit[] items, Customer customer) {
        super(status, error, message);
        this.items = items;
        this.customer = customer;
    }

    /**
     * Returns an exception only when the first deposit has a cards response that is not
     * successful, and returns null in every other case.
     */
    public CustomException getCardLoadException() {
        // Guards against a null or empty array before indexing. For example, an empty items array
        // skips straight to the null return.
        if (getItems() != null && getItems().length > 0) {
            // Only element 0 is read, so a failed cards response on a later deposit is not
            // reported.
            DepositCardsResponse cards = getItems()[0].getCards();
            // A null cards object counts as no error, so the method returns null; a failure copies
            // the cards' own status, error and message into the exception.
            if (cards != null && !cards.isSuccessful()) {
                return new CustomException(cards.getStatus(), cards.getError(), cards.getMessage());
            }
        }
        return null;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Deposit[] getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "UserDepositsResponse{" +
                "items=" + Arrays.toString(items) +
                ", customer=" + customer +
                '}';
    }

    /**
     * Non-static inner class; building one needs an enclosing UserDepositsResponse. All four
     * fields are strings set once in the constructor.
     */
    public class Customer {
        private final String code;
        private final String foreignName;
        private final String gender;
        private final String name;

        public Customer(String code, String foreignName, String gender, String name) {
            this.code = code;
            this.foreignName = foreignName;
            this.gender = gender;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getForeignName() {
            return foreignName;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Customer{" +
                    "code='" + code + '\'' +
                    ", foreignName='" + foreignName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class holding one deposit's account data, flags and cards response. All
     * fields are final.
     */
    public class Deposit {
        private final String depositNumber;
        private final String customerNumber;
        private final String depositStatus;
        private final Date expireDate;
        /**
         * balance and blockedAmount are doubles, while availableBalance is a long, so the three
         * are not the same numeric type.
         */
        private final double balance;
        private final double blockedAmount;
        private final String currency;
        private final String depositTitle;
        private final long availableBalance;
        private final String iban;
        private final boolean canWithdrawAlone;
        /**
         * Each deposit holds its own cards response, but getCardLoadException only checks the one
         * in items[0].
         */
        private final DepositCardsResponse cards;
        private final boolean bookletInitEnabled;
        private final boolean chequeSupport;

        /**
         * The order differs from the fields: chequeSupport comes before bookletInitEnabled, and
         * cards comes last. Swapping the two booleans compiles without error, so a positional call
         * must follow this signature.
         */
        public Deposit(String depositNumber, String customerNumber, String depositStatus, Date expireDate, double balance, double blockedAmount, String currency, String depositTitle, long availableBalance, String iban, boolean canWithdrawAlone, boolean chequeSupport, boolean bookletInitEnabled, DepositCardsResponse cards) {
            this.depositNumber = depositNumber;
            this.customerNumber = customerNumber;
            this.depositStatus = depositStatus;
            this.expireDate = expireDate;
            this.balance = balance;
            this.blockedAmount = blockedAmount;
            this.currency = currency;
            this.depositTitle = depositTitle;
            this.availableBalance = availableBalance;
            this.iban = iban;
            this.canWithdrawAlone = canWithdrawAlone;
            this.cards = cards;
            this.bookletInitEnabled = bookletInitEnabled;
            this.chequeSupport = chequeSupport;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public double getBalance() {
            return balance;
        }

        public double getBlockedAmount() {
            return blockedAmount;
        }

        public DepositCardsResponse getCards() {
            return cards;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getDepositNumber() {
            return depositNumber;
        }

        public String getDepositStatus() {
            return depositStatus;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public Date getExpireDate() {
            return expireDate;
        }

        /**
         * The getter name capitalises IBAN, but it returns the iban field.
         */
        public String getIBAN() {
            return iban;
        }

        public boolean isBookletInitEnabled() {
            return bookletInitEnabled;
        }

        public boolean isCanWithdrawAlone() {
            return canWithdrawAlone;
        }

        public boolean isChequeSupport() {
            return chequeSupport;
        }

        /**
         * Covers every field except bookletInitEnabled and chequeSupport. The cards value uses
         * DepositCardsResponse.toString, which prints its whole Card array.
         */
        @Override
        public String toString() {
            return "Deposit{" +
                    "depositNumber='" + depositNumber + '\'' +
                    ", customerNumber='" + customerNumber + '\'' +
                    ", depositStatus='" + depositStatus + '\'' +
                    ", expireDate=" + expireDate +
                    ", balance=" + balance +
                    ", blockedAmount=" + blockedAmount +
                    ", currency='" + currency + '\'' +
                    ", depositTitle='" + depositTitle + '\'' +
                    ", availableBalance=" + availableBalance +
                    ", iban='" + iban + '\'' +
                    ", canWithdrawAlone=" + canWithdrawAlone +
                    ", cards=" + cards +
                    '}';
        }
    }
}
