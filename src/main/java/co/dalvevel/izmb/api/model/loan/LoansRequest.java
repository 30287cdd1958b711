/*
 * Request for a customer's loan list, with optional state and title filters and a detail flag, all
 * fixed at construction.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoansRequest extends BasicRequest {

    private final String bankToken;
    private final String state;
    private final String title;
    private final boolean detail;

    /**
     * Short form: detail is true and both state and title are null.
     */
    public LoansRequest(String cif, String bankToken) {
        this(cif, bankToken, true, null, null);
    }

    /**
     * The argument order is detail, state, title. state and title are both Strings, so swapping
     * them compiles.
     */
    public LoansRequest(String cif, String bankToken, boolean detail, String state, String title) {
        super(cif);
        this.bankToken = bankToken;
        this.detail = detail;
        this.state = state;
        this.title = title;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDetail() {
        return detail;
    }
}
