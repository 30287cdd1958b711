/*
 * Immutable request for a page of deposit statements: a bank token, an offset and length for
 * paging, and a date range. It differs from DepositStatementsCriteriaRequest in holding the dates
 * as Strings rather than Long values.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsRequest extends BasicRequest {
    private final String bankToken;
    /**
     * Stored as given, with no check on the range, so negative or zero values pass through
     * unchanged.
     */
    private final int offset;
    private final int length;
    /**
     * Free-form strings; no format is parsed or enforced here.
     */
    private final String fromDate;
    private final String toDate;

    public DepositStatementsRequest(String token, String bankToken, int offset, int length, String fromDate, String toDate) {
        super(token);
        this.bankToken = bankToken;
        this.offset = offset;
        this.length = length;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getToDate() {
        return toDate;
    }
}
