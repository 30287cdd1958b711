/*
 * Paging and search request for the transferred cheques of one deposit. The short constructor sets
 * only cif, bank, bank token, deposit number, offset and length, and leaves every other criterion
 * null. The long constructor takes all of them, with offset and length last. The fields are not
 * final, but there are no setters, so values are fixed once a constructor returns. getFromBalance
 * turns a missing lower balance into 0; every other getter returns its field as stored, nulls
 * included.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TransferredChequesRequest extends BasicRequest {

    private String bankToken;
    private String depositNumber;
    private int length;
    private int offset;
    private String bank;

    private String branchCode;
    private String chequeType;
    private String deviseeBankCode;
    /**
     * Held as a boxed Long so that it can be null; getFromBalance maps null to 0.
     */
    private Long fromBalance;
    private String fromDueDate;
    private String fromNumber;
    private String fromPassDate;
    private String fromRegisterDate;
    private String orderMethod;
    private String orderType;
    /**
     * Held as a String and returned unconverted, so, unlike fromBalance, it gets no default when
     * null.
     */
    private String toBalance;
    private String toDueDate;
    private String toNumber;
    private String toPassDate;
    private String toRegisterDate;
    private String transferChequeStatus;


    /**
     * Leaves branchCode, chequeType, deviseeBankCode, fromBalance, orderMethod, orderType,
     * transferChequeStatus and every from and to criterion null; getFromBalance then returns 0 for
     * an object built this way.
     */
    public TransferredChequesRequest(String cif, String bank, String bankToken, String depositNumber, int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.length = length;
        this.offset = offset;
        this.bank = bank;
    }

    /**
     * Twenty-two positional parameters: nineteen Strings, one Long, and the two ints offset and
     * length at the end. The parameters from bank through transferChequeStatus are in alphabetical
     * order. Any two String criteria can be swapped without a compile error, so callers must keep
     * this exact order.
     */
    public TransferredChequesRequest(String cif,
                                     String bank,
                                     String bankToken,
                                     String branchCode,
                                     String chequeType,
                                     String depositNumber,
                                     String deviseeBankCode,
                                     Long fromBalance,
                                     String fromDueDate,
                                     String fromNumber,
                                     String fromPassDate,
                                     String fromRegisterDate,
                                     String orderMethod,
                                     String orderType,
                                     String toBalance,
                                     String toDueDate,
                                     String toNumber,
                                     String toPassDate,
                                     String toRegisterDate,
                                     String transferChequeStatus, int offset, int length) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.branchCode = branchCode;
        this.chequeType = chequeType;
        this.depositNumber = depositNumber;
        this.deviseeBankCode = deviseeBankCode;
        this.fromBalance = fromBalance;
        this.fromDueDate = fromDueDate;
        this.fromNumber = fromNumber;
        this.fromPassDate = fromPassDate;
        this.fromRegisterDate = fromRegisterDate;
        this.length = length;
        this.offset = offset;
        this.orderMethod = orderMethod;
        this.orderType = orderType;
        this.toBalance = toBalance;
        this.toDueDate = toDueDate;
        this.toNumber = toNumber;
        this.toPassDate = toPassDate;
        this.toRegisterDate = toRegisterDate;
        this.transferChequeStatus = transferChequeStatus;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getChequeType() {
        return chequeType;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDeviseeBankCode() {
        return deviseeBankCode;
    }

    public long getFromBalance() {
        // Example: with the short constructor fromBalance is null and this returns 0; with
        // Long.valueOf(500) it returns 500. A caller cannot tell an explicit 0 from a bound that
        // was never set.
        return fromBalance != null ? fromBalance : 0L;
    }

    public String getFromDueDate() {
        return fromDueDate;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public String getFromPassDate() {
        return fromPassDate;
    }

    public String getFromRegisterDate() {
        return fromRegisterDate;
    }

    /**
     * Stored as given by either constructor with no bounds check, so zero or negative values reach
     * the caller unchanged.
     */
    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrderMethod() {
        return orderMethod;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getToBalance() {
        return toBalance;
    }

    public String getToDueDate() {
        return toDueDate;
    }

    public String getToNumber() {
        return toNumber;
    }

    public String getToPassDate() {
        return toPassDate;
    }

    public String getToRegisterDate() {
        return toRegisterDate;
    }

    public String getTransferChequeStatus() {
        return transferChequeStatus;
    }
}
