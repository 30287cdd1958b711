/*
 * Response carrying a list of log entries for a card. Each CardLogItem is a mutable bean whose
 * fields start null and are filled one by one through their setters. An entry records source and
 * destination issuer details, PAN, trace and reference numbers, two timestamps, a description and
 * a BigDecimal amount.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CardLogsResponse extends BasicResponse {
    private final List<CardLogItem> items;

    public CardLogsResponse(List<CardLogItem> items) {
        this.items = items;
    }

    public List<CardLogItem> getItems() {
        return items;
    }

    /**
     * Non-static inner class with only the implicit no-argument constructor, so each instance
     * belongs to an enclosing CardLogsResponse and stays empty until the setters run.
     */
    public class CardLogItem {

        /**
         * Some fields are protected and others private: subclasses and classes in this package can
         * read the protected ones directly, while date, description, referenceNumber and
         * transferAmount can only be reached through their accessors.
         */
        protected String activityType;

        /**
         * Two Date fields exist, date and sentDate, and each is set on its own; nothing here ties
         * one to the other.
         */
        private Date date;
        private String description;
        protected String destination;
        protected String destinationIssuerName;
        protected String destinationIssuerNumber;
        protected String issuerName;
        protected String issuerNumber;
        protected String pan;
        private String referenceNumber;
        protected Date sentDate;
        protected String traceNumber;
        protected String transactionType;

        /**
         * Amount is a BigDecimal, unlike the long amounts in CardStatement and Balance, so its
         * scale and precision are kept exactly as received.
         */
        private BigDecimal transferAmount;


        public String getActivityType() {
            return activityType;
        }

        public Date getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getDestination() {
            return destination;
        }

        public String getDestinationIssuerName() {
            return destinationIssuerName;
        }

        public String getDestinationIssuerNumber() {
            return destinationIssuerNumber;
        }

        public String getIssuerName() {
            return issuerName;
        }

        public String getIssuerNumber() {
            return issuerNumber;
        }

        public String getPan() {
            return pan;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public Date getSentDate() {
            return sentDate;
        }

        public String getTraceNumber() {
            return traceNumber;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public BigDecimal getTransferAmount() {
            return transferAmount;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        /**
         * Stores the given Date reference itself, so later changes to that Date object show
         * through getDate; setSentDate works the same way.
         */
        public void setDate(Date date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setDestinationIssuerName(String destinationIssuerName) {
            this.destinationIssuerName = destinationIssuerName;
        }

        public void setDestinationIssuerNumber(String destinationIssuerNumber) {
            this.destinationIssuerNumber = destinationIssuerNumber;
        }

        public void setIssuerName(String issuerName) {
            this.issuerName = issuerName;
        }

        public void setIssuerNumber(String issuerNumber) {
            this.issuerNumber = issuerNumber;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setReferenceNumber(String referenceNumber) {
            this.referenceNumber = referenceNumber;
        }

        public void setSentDate(Date sentDate) {
            this.sentDate = sentDate;
        }

        public void setTraceNumber(String traceNumber) {
            this.traceNumber = traceNumber;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        /**
         * Accepts null, leaving the amount unset; no rounding or scale change is applied.
         */
        public void setTransferAmount(BigDecimal transferAmount) {
            this.transferAmount = transferAmount;
        }
    }

}
