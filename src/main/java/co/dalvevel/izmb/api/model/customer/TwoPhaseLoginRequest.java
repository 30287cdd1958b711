/*
 * Immutable login request combining a bank identifier, a bank token and a ticket; it does not
 * extend BasicRequest.
 */
package co.dalvevel.izmb.api.model.customer;

public class TwoPhaseLoginRequest {

    private final String bank;
    private final String bankToken;
    private final String ticket;

    /**
     * All three arguments are Strings, so the compiler does not check their order.
     */
    public TwoPhaseLoginRequest(String bank, String bankToken, String ticket) {
        this.bank = bank;
        this.bankToken = bankToken;
        this.ticket = ticket;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTicket() {
        return ticket;
    }
}
