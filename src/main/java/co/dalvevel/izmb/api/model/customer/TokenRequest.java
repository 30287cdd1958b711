/*
 * Immutable holder for a single password; unlike several request types here, it does not extend
 * BasicRequest.
 */
package co.dalvevel.izmb.api.model.customer;

public class TokenRequest {

    private final String password;

    public TokenRequest(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
