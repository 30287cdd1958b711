/*
 * BasicResponse wrapping a list of PinHistory entries. Each entry is a mutable record with an id,
 * a cif, an amount, a saveDate, a TransactionSource, followup and external references, an
 * operator, and a charge serial and pin. The no-arg constructor starts with an empty list, while
 * the other keeps whatever list the caller supplies.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.tx.TransactionSource;

import java.util.ArrayList;
import java.util.List;

public class PinPurchaseHistoryResponse extends BasicResponse {
    /**
     * Final, so the list reference cannot be replaced after construction, though its contents can
     * change through the reference getItems returns.
     */
    private final List<PinHistory> items;

    public PinPurchaseHistoryResponse() {
        // An ArrayList, so callers may add entries to the list returned by getItems on a response
        // built this way.
        items = new ArrayList<>();
    }
    /**
     * Stores the given list itself; passing null leaves getItems returning null.
     */
    public PinPurchaseHistoryResponse(List<PinHistory> items) {
        this.items = items;
    }

    public List<PinHistory> getItems() {
        return items;
    }

    /**
     * Inner, non-static class, so each PinHistory must be created through an enclosing
     * PinPurchaseHistoryResponse instance, e.g. response.new PinHistory(...).
     */
    public class PinHistory {
        private long id;
        private String cif;
        private long amount;
        /**
         * Stored as a raw long; this class applies no conversion to it.
         */
        private long saveDate;
        private TransactionSource source;
        private String followupCode;
        private String externalRef;
        private String operator;
        private String chargeSerial;
        private String chargePin;

        /**
         * Arguments are taken in field order, and nothing checks the seven object arguments, so
         * any of them may be null.
         */
        public PinHistory(long id, String cif, long amount, long saveDate, TransactionSource source, String followupCode, String externalRef, String operator, String chargeSerial, String chargePin) {
            this.id = id;
            this.cif = cif;
            this.amount = amount;
            this.saveDate = saveDate;
            this.source = source;
            this.followupCode = followupCode;
            this.externalRef = externalRef;
            this.operator = operator;
            this.chargeSerial = chargeSerial;
            this.chargePin = chargePin;
        }

        public long getAmount() {
            return amount;
        }

        public String getChargePin() {
            return chargePin;
        }

        public String getChargeSerial() {
            return chargeSerial;
        }

        public String getCif() {
            return cif;
        }

        public String getExternalRef() {
            return externalRef;
        }

        public String getFollowupCode() {
            return followupCode;
        }

        public long getId() {
            return id;
        }

        public String getOperator() {
            return operator;
        }

        public long getSaveDate() {
            return saveDate;
        }

        public TransactionSource getSource() {
            return source;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setChargePin(String chargePin) {
            this.chargePin = chargePin;
        }

        public void setChargeSerial(String chargeSerial) {
            this.chargeSerial = chargeSerial;
        }

        public void setCif(String cif) {
            this.cif = cif;
        }

        public void setExternalRef(String externalRef) {
            this.externalRef = externalRef;
        }

        public void setFollowupCode(String followupCode) {
            this.followupCode = followupCode;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setSaveDate(long saveDate) {
            this.saveDate = saveDate;
        }

        public void setSource(TransactionSource source) {
            this.source = source;
        }
    }
}
