/*
 * Paged request for interbank statements, bound to a cif through BasicRequest and carrying a bank
 * token, a type, and offset and length for paging. A second constructor adds an optional source
 * and a from–to range, all held as strings.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InterbankStatementsRequest extends BasicRequest {

    private final String bankToken;
    private final String source;
    private final String from;
    private final String to;
    /**
     * Both constructors take offset before length, the reverse of the order in which these fields
     * are declared.
     */
    private final int length;
    private final int offset;
    private final String type;

    // source, from and to are left unset
    public InterbankStatementsRequest(String cif, String bankToken, String type, int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.source = null;
        this.from = null;
        this.to = null;
        this.length = length;
        this.offset = offset;
        this.type = type;
    }

    /**
     * Full form, which stores source, from and to as given, including null. The from and to bounds
     * are strings here, not the Long values used by TransactionsRequest.
     */
    public InterbankStatementsRequest(String cif, String bankToken, String type, String source, String from, String to, int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.source = source;
        this.from = from;
        this.to = to;
        this.length = length;
        this.offset = offset;
        this.type = type;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getFrom() {
        return from;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getSource() {
        return source;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }
}
