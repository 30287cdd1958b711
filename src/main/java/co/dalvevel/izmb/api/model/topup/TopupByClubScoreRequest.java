/*
 * Top-up request paid with club score: it extends BasicRequest directly, not TopupRequest, so it
 * carries no type field and instead holds a bank, club credentials and a payment reference.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TopupByClubScoreRequest extends BasicRequest {
    private final String bank;
    private final String clubPassword;
    private final String clubUserName;
    private final String payRef;

    /**
     * The id goes to BasicRequest; the other values are stored as given, with no checks.
     */
    public TopupByClubScoreRequest(String id, String bank, String clubPassword, String clubUserName, String payRef) {
        super(id);
        this.bank = bank;
        this.clubPassword = clubPassword;
        this.clubUserName = clubUserName;
        this.payRef = payRef;
    }

    public String getBank() {
        return bank;
    }

    public String getClubPassword() {
        return clubPassword;
    }

    public String getClubUserName() {
        return clubUserName;
    }

    public String getPayRef() {
        return payRef;
    }
}
