/*
 * Carries the fields of a booklet transfer call on top of BasicRequest: a ticket and transaction
 * password plus bank, bank token, source and type strings. A caller builds it through the
 * six-argument constructor, and the getters and setters read or replace each field afterwards.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.api.model.BasicRequest;

public class BookletTransferRequest extends BasicRequest {
    /**
     * These fields are protected rather than private, so subclasses and classes in this package
     * can reach them without the accessors.
     */
    protected String ticket;
    protected String txPass;
    protected String bank;
    protected String bankToken;
    protected String source;
    protected String type;

    /**
     * Parameter order differs from field order: txPass comes first and ticket second, so swapping
     * them still compiles but stores each value in the other field.
     */
    public BookletTransferRequest(String txPass, String ticket, String bank, String bankToken,
                                  String source, String type) {
        this.ticket = ticket;
        this.txPass = txPass;
        this.bank = bank;
        this.bankToken = bankToken;
        this.source = source;
        this.type = type;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getSource() {
        return source;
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

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTxPass(String txPass) {
        this.txPass = txPass;
    }

    public void setType(String type) {
        this.type = type;
    }
}
