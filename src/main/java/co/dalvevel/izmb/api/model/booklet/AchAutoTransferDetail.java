/*
 * Holds the read-back details of an ACH auto transfer inside BookletDetailsResponse: a cif, a
 * confirmation expiry stamp, one Transaction and a list of Period entries. It carries no logic,
 * and any value left unset stays null or zero.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchAutoTransferDetail {

    private String cif;
    private long confirmExpireDate;
    private List<Period> periods;
    private Transaction transaction;

    public String getCif() {
        return cif;
    }

    public long getConfirmExpireDate() {
        return confirmExpireDate;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setConfirmExpireDate(long confirmExpireDate) {
        this.confirmExpireDate = confirmExpireDate;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this
     * object.
     */
    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * This read-side period has a long issueDate plus a date and a factorNumber.
     * AchAutoTransferRequest.Period holds only a String issueDate, so the two classes cannot be
     * swapped.
     */
    public static class Period {

        private String date;
        private String factorNumber;
        private long issueDate;

        public String getDate() {
            return date;
        }

        public String getFactorNumber() {
            return factorNumber;
        }

        public long getIssueDate() {
            return issueDate;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFactorNumber(String factorNumber) {
            this.factorNumber = factorNumber;
        }

        public void setIssueDate(long issueDate) {
            this.issueDate = issueDate;
        }
    }
}
