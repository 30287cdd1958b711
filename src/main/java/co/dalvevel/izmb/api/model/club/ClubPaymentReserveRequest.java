/*
 * Immutable request to reserve a club payment, carrying a bank identifier and club credentials on
 * top of BasicRequest.
 */
package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ClubPaymentReserveRequest extends BasicRequest {

    private final String bank;
    private final String clubPassword;
    private final String clubUserName;

    /**
     * Takes the password before the username, and both are Strings, so a swapped call still
     * compiles.
     */
    public ClubPaymentReserveRequest(String bank, String clubPassword, String clubUserName) {
        this.bank = bank;
        this.clubPassword = clubPassword;
        this.clubUserName = clubUserName;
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
}
