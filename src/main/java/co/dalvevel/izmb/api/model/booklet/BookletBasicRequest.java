/*
 * Extends BasicRequest with a bank and a bank token. The only constructor sets both together and
 * does not check them, so nulls are stored unchanged.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.api.model.BasicRequest;

public class BookletBasicRequest extends BasicRequest {

    private String bank;
    private String bankToken;

    public BookletBasicRequest(String bank, String bankToken) {
        this.bank = bank;
        this.bankToken = bankToken;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }
}
