/*
 * Immutable request for a password change that sends the bank token with the current and new
 * passwords, on top of BasicRequest.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChangePasswordRequest extends BasicRequest {

    private final String bankToken;
    private final String newPassword;
    private final String password;

    /**
     * Takes password before newPassword, although the fields are declared the other way round.
     * Both are Strings, so a swapped call compiles and would send the old and new values reversed.
     */
    public ChangePasswordRequest(String bankToken, String password, String newPassword) {
        this.bankToken = bankToken;
        this.newPassword = newPassword;
        this.password = password;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPassword() {
        return password;
    }
}
