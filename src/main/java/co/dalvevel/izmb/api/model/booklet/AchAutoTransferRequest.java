/*
 * Builds the request that creates an ACH auto transfer booklet. The shared bank, token, cif,
 * source deposit and currency go to BookletTransferRequest, while the destination, amount,
 * recipient name, expiry, periods and description are kept here. The parent receives the fixed tag
 * "achauto", which sets this request apart from the "ach", "auto" and "batch" requests built by
 * the sibling classes.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchAutoTransferRequest extends BookletTransferRequest {

    private String destination;
    private long amount;
    private String destinationFullName;
    /**
     * The expiry is kept as a String here, whereas AchAutoTransferDetail reports its confirmation
     * expiry as a long.
     */
    private String expireDate;
    private List<Period> periods;
    private String description;

    /**
     * Takes every field at once and checks none of them, so a null list, an empty name or a zero
     * amount is stored exactly as given.
     */
    public AchAutoTransferRequest(String bank, String bankToken, String cif, String sourceDeposit, String currency, String destination, long amount, String destinationFullName, String expireDate, List<Period> periods, String description) {
        super(bank, bankToken, cif, sourceDeposit, currency, "achauto");
        this.destination = destination;
        this.amount = amount;
        this.destinationFullName = destinationFullName;
        this.expireDate = expireDate;
        this.periods = periods;
        this.description = description;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationFullName() {
        return destinationFullName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    /**
     * This request-side period holds only a String issueDate and is a separate type from
     * AchAutoTransferDetail.Period.
     */
    public static class Period {

        private String issueDate;

        public Period(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }
    }
}
