/*
 * Request for a recurring transfer built from a list of Period entries, each pairing a factor
 * number with an issue date. It also holds a reason, the destination's full name, a bank token,
 * txPass and a ticket. The type is fixed to "achauto". The ticket and reason have no setters, so
 * only the constructor sets them, while the bank token, name, txPass and periods can be swapped
 * afterwards.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class AutoAchTransferRequest extends BasicRequest {

    /**
     * Starts as "achauto" and has no setter, so every instance reports this type.
     */
    private String type = "achauto";
    private String bankToken;
    private String destinationFullName;
    private String txPass;
    /**
     * Final, so the constructor's value holds for the object's whole life.
     */
    private final String ticket;
    /**
     * Stored by reference, so later changes to the caller's list show up here too.
     */
    private List<Period> periods;
    /**
     * Has no setter, so it can only come from the constructor.
     */
    private String reason;

    public AutoAchTransferRequest(String cif, String bankToken, String txPass, String ticket, String destinationFullName, List<Period> periods, String reason) {
        super(cif);
        this.bankToken = bankToken;
        this.destinationFullName = destinationFullName;
        this.txPass = txPass;
        this.ticket = ticket;
        this.periods = periods;
        this.reason = reason;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDestinationFullName() {
        return destinationFullName;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public String getReason() {
        return reason;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTxPass() {
        return txPass;
    }

    public String getType() {
        return type;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setTxPass(String txPass) {
        this.txPass = txPass;
    }

    /**
     * One scheduled item: a factor number and an issue date, both kept as unchecked strings and
     * both replaceable through setters.
     */
    public static class Period {
        private String factorNumber;
        private String issueDate;

        public Period(String factorNumber, String issueDate) {
            this.factorNumber = factorNumber;
            this.issueDate = issueDate;
        }

        public String getFactorNumber() {
            return factorNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setFactorNumber(String factorNumber) {
            this.factorNumber = factorNumber;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }
    }
}
