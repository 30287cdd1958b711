/*
 * Holds one row of an interbank statement as twenty-two final fields, all filled by a single
 * constructor and exposed only through getters. The class does no validation, parsing or
 * derivation, so every value reaches readers exactly as the caller passed it. Amounts and serials
 * are plain longs, dates and identifiers are strings, and three boolean flags say whether the row
 * can be cancelled, resumed or suspended.
 */
package co.dalvevel.izmb.api.model.transfer;

public class InterbankStatementItem {

    private final String agentBranchCode;
    private final String agentBranchName;
    /**
     * A primitive long, so a missing balance cannot be told apart from zero.
     */
    private final long balance;
    private final String bankName;
    private final String branchCode;
    private final String branchName;
    /**
     * The cancelable, resumable and suspendable flags are read through is-prefixed getters rather
     * than get-prefixed ones.
     */
    private final boolean cancelable;
    private final String currency;
    /**
     * Kept as an unparsed string, so any date format or ordering is up to whoever builds or reads
     * the item.
     */
    private final String date;
    private final String description;
    private final String destination;
    private final String factorNumber;
    private final String ibanOwnerName;
    private final String id;
    private final String physicalSerial;
    private final String referenceNumber;
    private final boolean resumable;
    private final String source;
    /**
     * A primitive long, like balance and transferAmount, so these three fields default to 0 and
     * can never be null.
     */
    private final long statementSerial;
    private final String status;
    private final boolean suspendable;
    private final long transferAmount;

    /**
     * Twenty-two positional arguments in field-declaration order. Many neighbouring parameters are
     * Strings, such as bankName, branchCode and branchName, so swapping two of them still
     * compiles. Callers must match the order exactly, because the constructor assigns each
     * argument straight to its field.
     */
    public InterbankStatementItem(String agentBranchCode, String agentBranchName, long balance, String bankName, String branchCode, String branchName, boolean cancelable, String currency, String date, String description, String destination, String factorNumber, String ibanOwnerName, String id, String physicalSerial, String referenceNumber, boolean resumable, String source, long statementSerial, String status, boolean suspendable, long transferAmount) {
        this.agentBranchCode = agentBranchCode;
        this.agentBranchName = agentBranchName;
        this.balance = balance;
        this.bankName = bankName;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.cancelable = cancelable;
        this.currency = currency;
        this.date = date;
        this.description = description;
        this.destination = destination;
        this.factorNumber = factorNumber;
        this.ibanOwnerName = ibanOwnerName;
        this.id = id;
        this.physicalSerial = physicalSerial;
        this.referenceNumber = referenceNumber;
        this.resumable = resumable;
        this.source = source;
        this.statementSerial = statementSerial;
        this.status = status;
        this.suspendable = suspendable;
        this.transferAmount = transferAmount;
    }

    public String getAgentBranchCode() {
        return agentBranchCode;
    }

    public String getAgentBranchName() {
        return agentBranchName;
    }

    public long getBalance() {
        return balance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public String getIbanOwnerName() {
        return ibanOwnerName;
    }

    public String getId() {
        return id;
    }

    public String getPhysicalSerial() {
        return physicalSerial;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getSource() {
        return source;
    }

    public long getStatementSerial() {
        return statementSerial;
    }

    public String getStatus() {
        return status;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isSuspendable() {
        return suspendable;
    }
}
