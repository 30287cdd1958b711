/*
 * Holds the reply that describes a purchase: merchant and terminal codes and titles, a trace
 * number, a redirect URL, a status and a nested transaction record. It extends BasicResponse, so
 * any fields that base type carries come with these. Every field is set and read only through
 * plain getters and setters with no checks, so a field never set stays null, or zero and false for
 * the nested primitives.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

public class PurchaseInfoResponse extends BasicResponse {
    private String merchantCode;
    private String merchantTitle;
    /**
     * Typed by PurchaseStatus, whose only constant is STARTED, so this field is either STARTED or
     * null.
     */
    private PurchaseStatus purchaseStatus;
    private String redirectUrl;
    private String terminalCode;
    private String terminalTitle;
    private String traceNumber;
    /**
     * Null until setTransaction is called, so a caller reading getTransaction().getAmount() must
     * check for null first.
     */
    private Transaction transaction;

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public PurchaseStatus getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getTerminalTitle() {
        return terminalTitle;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantTitle(String merchantTitle) {
        this.merchantTitle = merchantTitle;
    }

    public void setPurchaseStatus(PurchaseStatus purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public void setTerminalTitle(String terminalTitle) {
        this.terminalTitle = terminalTitle;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Static nested class, so it can be created without a PurchaseInfoResponse instance. It has no
     * link back to the outer object and keeps merchant and terminal as its own plain strings.
     */
    public static class Transaction {
        /**
         * Amount is a long whole number and no unit or scale is applied here, so the value is used
         * exactly as given.
         */
        private long amount;
        private boolean async;
        private String externalServiceRequest;
        /**
         * initDate is a raw long with no conversion in this class, so whatever unit the sender
         * used is kept as is.
         */
        private long initDate;
        private String merchant;
        private String serial;
        private String terminal;
        /**
         * Status and type use the shared enums from the tx model package, not PurchaseStatus.
         */
        private TransactionStatus transactionStatus;
        private TransactionType transactionType;

        public long getAmount() {
            return amount;
        }

        public String getExternalServiceRequest() {
            return externalServiceRequest;
        }

        public long getInitDate() {
            return initDate;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getSerial() {
            return serial;
        }

        public String getTerminal() {
            return terminal;
        }

        public TransactionStatus getTransactionStatus() {
            return transactionStatus;
        }

        public TransactionType getTransactionType() {
            return transactionType;
        }

        /**
         * The boolean getter uses the is prefix, so bean tools read this as a property named
         * async.
         */
        public boolean isAsync() {
            return async;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAsync(boolean async) {
            this.async = async;
        }

        public void setExternalServiceRequest(String externalServiceRequest) {
            this.externalServiceRequest = externalServiceRequest;
        }

        public void setInitDate(long initDate) {
            this.initDate = initDate;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public void setTransactionStatus(TransactionStatus transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setTransactionType(TransactionType transactionType) {
            this.transactionType = transactionType;
        }
    }
}
