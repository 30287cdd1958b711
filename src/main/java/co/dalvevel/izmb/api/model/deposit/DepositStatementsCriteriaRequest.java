/*
 * Search criteria for deposit statements: a bank token, an optional date range as Long values, and
 * an offset and length for paging. One constructor passes a token to BasicRequest. The other sets
 * bank and depositNumber but passes no token. bank is the only field that can be changed after
 * construction.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsCriteriaRequest extends BasicRequest {
    private final String bankToken;
    /**
     * Boxed Long, so null can be passed to leave that end of the range unset.
     */
    private final Long fromDate;
    private final Long toDate;
    private final int offset;
    private final int length;
    /**
     * Not final: it is set by the second constructor or by setBank, and stays null after the first
     * constructor unless setBank is called.
     */
    private String bank;
    private String depositNumber;

    public DepositStatementsCriteriaRequest(String token, String bankToken, Long fromDate, Long toDate, int offset, int length) {
        super(token);
        this.bankToken = bankToken;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Gives BasicRequest no token, so it depends on BasicRequest having a no-argument constructor.
     * This is the only constructor that sets depositNumber.
     */
    public DepositStatementsCriteriaRequest(String bank, String bankToken, String depositNumber,
                                            Long fromDate, Long toDate, int offset, int length) {
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.offset = offset;
        this.length = length;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public Long getFromDate() {
        return fromDate;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public Long getToDate() {
        return toDate;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
